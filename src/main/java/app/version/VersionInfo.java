/*
 * Contract with one method that implementers answer with version text.
 */
package app.version;

/**
 * The version string of the libraries registered as components.
 */
public interface VersionInfo {
    String getVersionString();
}
