/*
 * Runs on the Android UI thread and shares a file as a PNG image through AndroidServices, which
 * builds the content uri and the chooser.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;

class ShareImageRunnable implements Runnable{

    final FileHandle file;
    final AndroidServices services;

    ShareImageRunnable(AndroidServices services, FileHandle file) {
        this.services = services;
        this.file = file;
    }

    @Override
    public void run() {
        services.shareImageFile(file);
    }

}
