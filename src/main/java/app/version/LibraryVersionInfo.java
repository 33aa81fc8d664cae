/*
 * Produces a space-separated list of name/version pairs for the VersionInfo contract. Entries the
 * container supplies are joined once at construction. Entries from LibraryVersionRegistry are
 * joined again and appended on every request, so registry changes still show. component() declares
 * the set dependency and uses LibraryVersionFactory to build the instance.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionInfo {

    private final String versionString;
    private final LibraryVersionRegistry registry;

    /*package*/ LibraryVersionInfo(Set<LibraryVersion> libraries, LibraryVersionRegistry registry) {
        this.versionString = joinVersions(libraries);
        this.registry = registry;
    }

    public static Component<VersionInfo> component() {
        Component.Builder builder = Component.builder(VersionInfo.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(LibraryVersionFactory.getInstance());
        return builder.build();
    }

    @Override
    public String getVersionString() {
        // With an empty registry the cached string is returned unchanged. Otherwise the registry
        // entries follow after one space.
        if (this.registry.getLibraries().isEmpty()) {
            return this.versionString;
        }
        return this.versionString + ' ' + joinVersions(this.registry.getLibraries());
    }

    /**
     * Joins pairs as name/version separated by single spaces, for example {a,1} and {b,2} give
     * "a/1 b/2". Order follows the set's iteration order, and an empty set gives "".
     */
    private static String joinVersions(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            // The separator is added only when another entry follows, so the result has no
            // trailing space.
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
