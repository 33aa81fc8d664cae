/*
 * Runs on the Android UI thread and shares a puzzle file with the application/puz type through
 * AndroidServices.shareFile.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;

class SharePuzzleRunnable implements Runnable{

    final FileHandle file;
    final AndroidServices services;

    SharePuzzleRunnable(AndroidServices services, FileHandle file) {
        this.services = services;
        this.file = file;
    }

    @Override
    public void run() {
        services.shareFile(file, "application/puz");
    }

}
