/*
 * Runs the libGDX game: create sets up folders, loads the Workspace and starts a LoadingScreen
 * with a new AssetManager. Static helpers pass platform work to the shared PlatformBridge and do
 * nothing when no bridge is set. Screens are kept on a stack so pushScreen and popScreen can
 * return to the previous screen, while switchScreen disposes the current one outright. A puzzle
 * handed in before create is kept as a pending file for later screens to open.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.pay.PurchaseManager;

import app.crossword.screen.LoadingScreen;

import app.puzzle.io.PuzzleIO;
import app.puzzle.model.Puzzle;

import com.pelvivex.crosswordmaker.generator.Workspace;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Stack;

public class CrosswordGame extends Game {
	private boolean hasPendingFile = false;
	private FileHandle pendingFile;

	public static CrosswordGame instance;
	/**
	 * Set by the launcher before initialize; it stays null where no bridge is installed, which is
	 * why every helper checks it.
	 */
	public static PlatformBridge bridge;

	private AssetManager assets;

	public PurchaseManager purchases;

	public static void shareApp(){
		if (bridge != null){
			bridge.shareApp();
		}
	}

	public static boolean isAdFree(){
		// With no bridge, ads count as not removed.
		return bridge != null && bridge.isAdFree();
	}

	public static void showInterstitial(){
		if (bridge != null){
			bridge.showInterstitial();
		}
	}

	public static void showRewardedAd(final PlatformBridge.ResultCallback callback){
		if (bridge != null){
			bridge.showRewardedAd(callback);
		}
	}

	public static void openStore(){
		// Picks the store link from the type of the running backend.
		if (Gdx.app.getType().equals(Application.ApplicationType.iOS)){
			Gdx.net.openURI("");
		}
		else if (Gdx.app.getType().equals(Application.ApplicationType.Android)){
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.pelvivex.crosswordmaker");
		}
		else {
			Gdx.net.openURI("http://www.baidu.com");
		}
	}

	public static void shareImage(final FileHandle image){
		if (bridge != null){
			bridge.shareImage(image);
		}
	}

	public static void pickFile(FileCallback cb){
		if (bridge != null){
			bridge.pickFile(cb);
		}
	}

	public static void sharePuzzle(FileHandle original){
		// The share uses a temp copy, so the original file is never rewritten.
		FileHandle puz = AppFiles.newTempPuzzleHandle();
		original.copyTo(puz);
		try {
			// The copy is loaded, processed and saved back; if loading or saving throws, the copy
			// is still shared with whatever bytes it holds.
			Puzzle puzzle = PuzzleIO.load(new DataInputStream(puz.read()));
			puzzle.process();

			// save truncates, so the processed puzzle replaces the copied bytes.
			PuzzleIO.save(puzzle, puz.file());

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (bridge != null){
			bridge.sharePuzzle(puz);
		}
	}

	public FileHandle getPendingFile() {
		return pendingFile;
	}

	private Stack<Screen> screenStack = new Stack<>();

	public void switchScreen(Screen screen){
		// The old screen is disposed before the new one is set, so it must not also be on the
		// stack.
		getScreen().dispose();
		this.setScreen(screen);
	}

	public void setPendingFile(FileHandle pendingFile) {
		this.hasPendingFile = true;
		this.pendingFile = pendingFile;
	}

	public void create () {
		instance = this;
		AppFiles.initDirs();
		AppFiles.gameData = Workspace.load();
		assets = new AssetManager();
		this.setScreen(new LoadingScreen(this, assets));

	}

	public void dispose(){
		super.dispose();
		// Game.dispose only hides the current screen, so it is disposed here as well.
		getScreen().dispose();
		while(!screenStack.empty()){
			Screen screen = screenStack.pop();
			if (screen != null){
				screen.dispose();
			}
		}
		if (assets !=null && assets.isFinished()){
			assets.dispose();
		}
	}

	public boolean hasPendingFileSet(){
		return hasPendingFile;
	}

	public void popScreen(){
        Screen current = getScreen();
        // pop throws EmptyStackException if nothing was pushed; the outgoing screen is disposed
        // only after the previous one is shown.
        this.setScreen(screenStack.pop());
        current.dispose();

    }

    public void pushScreen(Screen screen){
	    // The current screen is kept alive on the stack, not disposed, so popScreen can bring it
	    // back.
	    screenStack.push(getScreen());
	    this.setScreen(screen);
    }
}
