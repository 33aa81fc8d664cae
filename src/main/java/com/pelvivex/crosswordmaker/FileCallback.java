/*
 * Receives a puzzle file that the platform side has chosen and imported; the Android launcher
 * calls it on the game thread.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;

public interface FileCallback {
    void onFileChosen(final FileHandle file);
}
