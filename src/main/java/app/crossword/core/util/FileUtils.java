/*
 * Turns a relative path into a libGDX local-storage file handle, so callers share one storage
 * root.
 */
package app.crossword.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class FileUtils {
    /**
     * A handle in the app's local storage (on Android the files folder that the FileProvider shares).
     */
    public static FileHandle resolve(String path) {
        return Gdx.files.local(path);
    }
}
