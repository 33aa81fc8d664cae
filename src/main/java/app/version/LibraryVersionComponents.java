/*
 * Wraps a name and version as a set-element component of type LibraryVersion. LibraryVersionInfo
 * collects these through its set dependency.
 */
package app.version;

import com.google.firebase.components.Component;

public class LibraryVersionComponents {
    public static Component<?> createComponent(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }
}
