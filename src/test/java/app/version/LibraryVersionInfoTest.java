/*
 * Checks how VersionInfo builds its "name/version" string: the runtime's library components come
 * first, then the entries of the LibraryVersionRegistry singleton, all separated by spaces. Also
 * checks that KotlinDetector reports the version of the Kotlin standard library on the classpath.
 */
package app.version;

import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;

import kotlin.KotlinVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LibraryVersionInfoTest {

    @SuppressWarnings("unchecked")
    @Test
    public void versionStringJoinsContainerThenRegistryLibraries() throws Exception {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(), LibraryVersionInfo.component(),
                LibraryVersionComponents.createComponent("fire-core", "20.1"), LibraryVersionComponents.createComponent("kotlin", "1.9"));
        VersionInfo info = runtime.get(VersionInfo.class);
        // The runtime's sets have no fixed order.
        String containerPart = info.getVersionString();
        // The parts are compared as a set, since the runtime may give the two libraries in either
        // order.
        assertEquals(Set.of("fire-core/20.1", "kotlin/1.9"), Set.of(containerPart.split(" ")));

        // The registry has no public adder; its set is reached as the host would fill it.
        Field field = LibraryVersionRegistry.class.getDeclaredField("libraries");
        field.setAccessible(true);
        Set<LibraryVersion> registered = (Set<LibraryVersion>) field.get(LibraryVersionRegistry.getInstance());
        registered.add(LibraryVersion.create("fire-ads", "3"));
        try {
            // The registry entry must come after the runtime's part, and the string is built anew
            // on each call.
            assertEquals(containerPart + " fire-ads/3", info.getVersionString());
        } finally {
            // Clearing in finally leaves the singleton empty for other tests in the same JVM.
            registered.clear();
        }
    }

    @Test
    public void kotlinDetectorGivesTheStdlibVersion() {
        String jarVersion = KotlinVersion.class.getPackage().getImplementationVersion();
        String version = KotlinDetector.getKotlinVersion();
        // The jar's version may be the detector's version followed by a hyphenated suffix; the
        // message shows both values when they differ.
        assertTrue(jarVersion + " vs " + version, jarVersion.equals(version) || jarVersion.startsWith(version + "-"));
    }
}
