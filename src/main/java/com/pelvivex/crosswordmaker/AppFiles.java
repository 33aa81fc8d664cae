/*
 * Holds process-wide static state: the temp and data folders under crosswordmaker, the loaded
 * Workspace, the skins and atlas, and the debugMode flag. initDirs must run before the path
 * strings or directory handles are used. Both the launcher and CrosswordGame.create call it, and
 * repeating it is harmless because it only creates folders that are missing. Puzzles live in the
 * data folder as name.puz, and new temp files are named from a timestamp.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.crossword.core.util.FileUtils;

import com.pelvivex.crosswordmaker.generator.Workspace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppFiles {
	public static String tempPath;
	public static String dataPath;

	public static Workspace gameData;
    public static boolean debugMode;
	static FileHandle tempDir;
	static FileHandle dataDir;

	public static Skin skin;
	public static TextureAtlas atlas;
	public static Skin compactSkin;
	public static Skin wideSkin;

	/**
	 * Takes a name without extension; "abc" maps to crosswordmaker/data/abc.puz.
	 */
	public static File puzzleFile(String filename){
		return FileUtils.resolve("crosswordmaker/data/" + filename + ".puz").file();
	}

	public static FileHandle puzzleHandle(String filename){
		return FileUtils.resolve("crosswordmaker/data/" + filename + ".puz");
	}

	/**
	 * mkdirs creates any missing parent folders, so only the two leaf folders need to be checked.
	 */
	public static void initDirs(){
		tempDir = FileUtils.resolve("crosswordmaker/temp");
		if (!tempDir.exists()){
			tempDir.mkdirs();
		}
		tempPath = tempDir.file().getAbsolutePath();

		dataDir = FileUtils.resolve("crosswordmaker/data");
		if (!dataDir.exists()){
			dataDir.mkdirs();
		}
		dataPath = dataDir.file().getAbsolutePath();
	}

	public static String timestamp() {
		// Fourteen digits ordered year, month, day, hour, minute, second, so the names sort by
		// time.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
	}

	/**
	 * The timestamp has one-second resolution, so two handles made in the same second point to the
	 * same file.
	 */
	public static FileHandle newTempImageHandle(){
		return FileUtils.resolve(new File("crosswordmaker/temp", timestamp() + ".png").getPath());
	}
	public static FileHandle newTempPuzzleHandle(){
		return FileUtils.resolve(new File("crosswordmaker/temp", timestamp() + ".puz").getPath());
	}
}
