/*
 * Starts the crossword game on the desktop through the LWJGL3 backend, setting the window title,
 * size and audio before the application object takes over and runs the game.
 */
package com.pelvivex.crosswordmaker.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import com.pelvivex.crosswordmaker.CrosswordGame;

/**
 * Example: opens the game in a desktop window of its 768x1280 proportions, with no platform bridge.
 */
public class DesktopExample {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Crossword Maker");
        // 480x800 keeps the 3:5 ratio of 768x1280 at a smaller window size.
        config.setWindowedMode(480, 800);
        config.disableAudio(true);
        new Lwjgl3Application(new CrosswordGame(), config);
    }
}
