/*
 * Process-wide holder of extra library versions, created lazily. LibraryVersionInfo reads it on
 * every version string request.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built under
     * double-checked locking.
     */
    private static volatile LibraryVersionRegistry instance;
    private final Set<LibraryVersion> libraries = new HashSet();

    /*package*/ LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new LibraryVersionRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    /**
     * Returns a read-only view, not a copy. Callers see later additions but cannot add entries
     * themselves.
     */
    Set<LibraryVersion> getLibraries() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized (this.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
