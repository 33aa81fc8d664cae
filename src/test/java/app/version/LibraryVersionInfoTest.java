package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.KotlinVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LibraryVersionInfoTest {

    /** The host's part: the set of a type is what the registered value components give into it. */
    private static ComponentContainer containerOf(Component<?>... components) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                throw new AssertionError("no single instance is needed");
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                Set<T> set = new LinkedHashSet<>();
                for (Component<?> component : components) {
                    set.add(type.cast(component.getFactory().create(this)));
                }
                return set;
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Test
    public void versionStringJoinsContainerThenRegistryLibraries() throws Exception {
        ComponentContainer container = containerOf(LibraryVersionComponents.createComponent("fire-core", "20.1"),
                LibraryVersionComponents.createComponent("kotlin", "1.9"));
        VersionInfo info = (VersionInfo) LibraryVersionInfo.component().getFactory().create(container);
        assertEquals("fire-core/20.1 kotlin/1.9", info.getVersionString());

        // The registry has no public adder; its set is reached as the host would fill it.
        Field field = LibraryVersionRegistry.class.getDeclaredField("libraries");
        field.setAccessible(true);
        Set<LibraryVersion> registered = (Set<LibraryVersion>) field.get(LibraryVersionRegistry.getInstance());
        registered.add(LibraryVersion.create("fire-ads", "3"));
        try {
            assertEquals("fire-core/20.1 kotlin/1.9 fire-ads/3", info.getVersionString());
        } finally {
            registered.clear();
        }
    }

    @Test
    public void kotlinDetectorGivesTheStdlibVersion() {
        String jarVersion = KotlinVersion.class.getPackage().getImplementationVersion();
        String version = KotlinDetector.getKotlinVersion();
        assertTrue(jarVersion + " vs " + version, jarVersion.equals(version) || jarVersion.startsWith(version + "-"));
    }
}
