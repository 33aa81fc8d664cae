/*
 * Hosts the libGDX game on Android and brings puzzle files in from outside the app. onCreate wires
 * CrosswordGame to an AndroidServices bridge, and when the app is launched with a view intent it
 * imports the given file and stores it as the game's pending file. pickFile opens the system
 * picker with request code 2, and onActivityResult imports the chosen file and posts the stored
 * FileCallback to the game thread. importPuzzle checks the file's header and copies the content
 * into the temp folder.
 */
package com.pelvivex.crosswordmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;

import app.puzzle.io.PuzzleIO;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AndroidLauncher extends AndroidApplication {
	/**
	 * Set by pickFile just before the picker opens and read by OpenFileRunnable on the game
	 * thread; a later pickFile call replaces it.
	 */
	FileCallback pendingCallback;

	public void setPendingCallback(FileCallback pendingCallback) {
		this.pendingCallback = pendingCallback;
	}


	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
		// Request code 2 matches the code pickFile uses, and cancelled picks or other requests are
		// ignored.
		if (requestCode==2 && resultCode == Activity.RESULT_OK) {
			Uri uri = null;
			if (resultData != null) {
				uri = resultData.getData();
				final FileHandle f = importPuzzle(uri);
				// A null handle means the header did not match or reading threw, so no callback is
				// made.
				if (f == null){
					return;
				}
				if (pendingCallback != null){

					// postRunnable queues the callback for the libGDX render thread, so it runs in
					// the game loop instead of on the Android UI thread.
					Gdx.app.postRunnable(new OpenFileRunnable(this, f));
				}
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;

		CrosswordGame app = new CrosswordGame();
		// The bridge is set before initialize so the game can reach platform services from create
		// onward.
		CrosswordGame.bridge = new AndroidServices(this, app);
		initialize(app, config);


		final Intent intent = getIntent();


		if (intent.getAction().equals(Intent.ACTION_VIEW)) {
			// create() has not run yet, so the temp folder may not exist.
			AppFiles.initDirs();
			// Stored as pending because no screen exists yet that could open it.
			FileHandle puz = importPuzzle(intent.getData());
			if (puz != null){
				app.setPendingFile(puz);
			}
		}

	}


	public void pickFile(FileCallback cb){
		// Below KitKat ACTION_GET_CONTENT is used, and from KitKat on ACTION_OPEN_DOCUMENT is
		// used; both branches otherwise build the same intent and use request code 2.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("application/*");
			setPendingCallback(cb);
			startActivityForResult(intent, 2);
		}
		else {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("application/*");
			setPendingCallback(cb);
			startActivityForResult(intent, 2);
		}
	}

	private FileHandle importPuzzle(Uri uri){
		try {
			// Reject files whose header does not match the puzzle format's magic bytes
			try (DataInputStream dins = new DataInputStream(getContentResolver().openInputStream(uri))) {
				// The first 2 bytes are skipped, so the check compares bytes 2 through 13 of the
				// file with PuzzleIO.header; a file shorter than 14 bytes makes readFully throw.
				dins.skipBytes(2);
				byte[] readHeader = new byte[12];
				dins.readFully(readHeader);
				if (!Arrays.equals(readHeader, PuzzleIO.header)){
					return null;
				}
			}

			FileHandle result = AppFiles.newTempPuzzleHandle();
			// The uri is opened a second time because the first stream has already used up the
			// header bytes; the whole file is then copied into a new timestamped temp file.
			try (InputStream fin = getContentResolver().openInputStream(uri);
					FileOutputStream fos = new FileOutputStream(result.file())) {
				byte[] buffer = new byte[1024];
				int size = 0;

				// read returns -1 at end of stream, which ends the loop, and a zero-length read
				// also stops it.
				while ((size = fin.read(buffer)) > 0){
					fos.write(buffer, 0, size);
				}
			}

			return result;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		// Reached after any of the three caught exceptions, once the stack trace is printed;
		// callers read null as a failed import.
		return null;
	}
}
