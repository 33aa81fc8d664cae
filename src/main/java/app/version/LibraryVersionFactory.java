/*
 * One shared factory that builds LibraryVersionInfo from every LibraryVersion in the container's
 * set together with the process-wide registry.
 */
package app.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class LibraryVersionFactory implements ComponentFactory {

    private static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    private LibraryVersionFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The set is read once here and joined into a string in the constructor, so later set
        // contents are not seen.
        return new LibraryVersionInfo(container.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }
}
