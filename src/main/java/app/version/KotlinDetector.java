/*
 * Returns the Kotlin runtime version text, or null when the Kotlin standard library classes cannot
 * be loaded.
 */
package app.version;

import kotlin.KotlinVersion;

public final class KotlinDetector {

    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
