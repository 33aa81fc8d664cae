/*
 * Passes an imported file to the launcher's pending FileCallback on the game thread;
 * onActivityResult posts it only after checking that the callback is not null.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;

class OpenFileRunnable implements Runnable{
	final AndroidLauncher launcher;
	final FileHandle file;

	OpenFileRunnable(AndroidLauncher launcher, FileHandle file) {
		this.launcher = launcher;
		this.file = file;
	}

	@Override
	public void run() {
		launcher.pendingCallback.onFileChosen(file);
	}
}
