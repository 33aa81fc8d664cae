/*
 * Keeps user settings in a lazily created singleton backed by the crosswordmaker-setting
 * preferences store. Every value is read once, with defaults, when the instance is built, and each
 * setter writes the full set back and flushes, so changes persist at once. Rating prompt state
 * uses the same Preferences object but is saved through RatingPrompt.save instead of saveSettings.
 * getInstance needs Gdx.app, so it can only be called after the game backend is running.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import com.pelvivex.crosswordmaker.generator.RatingPrompt;

public class GameSettings {
    private static GameSettings instance;
    private Preferences prefs;

    private boolean showErrors;
    private boolean skipCompletedLetters;
    private boolean autoSwipeHighlight;
    private int wordLevel;
    private boolean clueSourceDictionary;


    private RatingPrompt ratingPrompt;
    private boolean isQuickRandom;
    private boolean isPro;

    private GameSettings() {
        prefs = Gdx.app.getPreferences("crosswordmaker-setting");
        loadSettings();
    }

    /**
     * The first call reads preferences, and later calls return the same object, so settings stay
     * in memory across screens.
     */
    public static GameSettings getInstance() {
        if (instance == null) {
            instance = new GameSettings();
        }
        return instance;
    }

    private void loadSettings() {
        // Defaults when a key is missing: errors shown, completed letters skipped, swipe highlight
        // on, word level 1, and dictionary clues, quick random and pro all off.
        showErrors = prefs.getBoolean("showErrors", true);
        skipCompletedLetters = prefs.getBoolean("skipCompletedLetters", true);
        autoSwipeHighlight = prefs.getBoolean("autoSwipeHighlight", true);
        wordLevel = prefs.getInteger("wordLevel", 1);
        clueSourceDictionary = prefs.getBoolean("clueSourceDictionary", false);
        isQuickRandom = prefs.getBoolean("isQuickRandom", false);
        isPro = prefs.getBoolean("isPro", false);
        // RatingPrompt gets the same Preferences, so its keys sit next to these settings.
        this.ratingPrompt = new RatingPrompt(prefs);
    }

    /**
     * Writes every field, not only the one that changed; flush commits them to storage.
     */
    private void saveSettings() {
        prefs.putBoolean("showErrors", showErrors);
        prefs.putBoolean("skipCompletedLetters", skipCompletedLetters);
        prefs.putBoolean("autoSwipeHighlight", autoSwipeHighlight);
        prefs.putInteger("wordLevel", wordLevel);

        prefs.putBoolean("clueSourceDictionary", clueSourceDictionary);
        prefs.putBoolean("isQuickRandom", isQuickRandom);
        prefs.putBoolean("isPro", isPro);
        prefs.flush();
    }

    public void setAutoSwipeHighlight(boolean autoSwipeHighlight) {
        this.autoSwipeHighlight = autoSwipeHighlight;
        saveSettings();
    }
    public int getWordLevel(){
        return wordLevel;
    }

    public boolean isAutoSwipeHighlight() {
        return autoSwipeHighlight;
    }

    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
        saveSettings();
    }

    public void setSkipCompletedLetters(boolean skipCompletedLetters) {
        this.skipCompletedLetters = skipCompletedLetters;
        saveSettings();
    }

    public boolean isQuickRandom() {
        return isQuickRandom;
    }

    public boolean isShowErrors() {
        return showErrors;
    }

    public boolean isSkipCompletedLetters() {
        return skipCompletedLetters;
    }

    /**
     * Returns RatingPrompt.shouldShowPrompt.
     */
    public boolean isRatingPromptDue() {
        return ratingPrompt.shouldShowPrompt();
    }

    /**
     * Saved through RatingPrompt, so only the prompt state is written here.
     */
    public void markRated() {
        ratingPrompt.markRated();
        ratingPrompt.save();
    }

    public void setClueSourceDictionary (boolean clueSourceDictionary) {
        this.clueSourceDictionary = clueSourceDictionary;
        saveSettings();
    }

    public void setQuickRandom(boolean value) {
        this.isQuickRandom = value;
        saveSettings();
    }

    /**
     * No range check is made, so any int is stored and later returned by getWordLevel.
     */
    public void setWordLevel(int value) {
        this.wordLevel = value;
        saveSettings();
    }

    public boolean isClueSourceDictionary() {
        return clueSourceDictionary;
    }

    public boolean isPro(){
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
        saveSettings();
    }

    /**
     * Like markRated, this saves only the prompt state through RatingPrompt.
     */
    public void declineRating() {
        ratingPrompt.onDeclined();
        ratingPrompt.save();
    }
}
