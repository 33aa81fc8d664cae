/*
 * Decides when to ask the user for a rating. It keeps the first-launch time, a check counter, a
 * decline counter and a rated flag in libGDX Preferences, flushing them on each change. A caller
 * asks shouldShowPrompt and then reports the answer through onDeclined or markRated.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.Preferences;

public class RatingPrompt {
    private static int intervalDays = 3;
    private static int judgeThreshold = 4;

    // when set, moves the first-launch date back so the prompt is due
    private boolean resetDate = false;
 
    private Preferences preferences;
 
    private long dateFirstLaunch;
    private int judgeCount;
    private int declinedCount;
    private boolean isRated;
 
    public RatingPrompt(Preferences preferences) {
        this.preferences = preferences;
        this.dateFirstLaunch = preferences.getLong("dateFirstLaunch", 0);
        this.judgeCount = preferences.getInteger("judgeCount", 0);
        this.declinedCount = preferences.getInteger("declinedCount", 0);
        this.isRated = preferences.getBoolean("isRated", false);
        // A stored 0 means no launch has been recorded, so the current time becomes the first
        // launch and is saved at once.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            save();
        }
    }

    private int getDeclinedCount() {
        return this.declinedCount;
    }

    private boolean isRated() {
        return this.isRated;
    }

    public void onDeclined() {
        declinedCount++;
        save();
    }

    public boolean isPromptDue() {
        if (resetDate)
            dateFirstLaunch = System.currentTimeMillis() - intervalDays * 12 * 60 * 60 * 1000 - 1000;
        // Every check is counted and saved, so calling this has a side effect even when it returns
        // false.
        judgeCount++;
        save();
        // The prompt is due once intervalDays * 12 hours have passed since first launch, which is
        // 36 hours with the value 3, or from the fourth check on.
        if (System.currentTimeMillis() >= dateFirstLaunch + (intervalDays * 12 * 60 * 60 * 1000)) {
            return true;
        } else if (judgeCount >= judgeThreshold) {
            return true;
        }
 
        return false;
    }
    
    public boolean shouldShowPrompt() {
        // Once rated, the prompt never shows again.
        if (isRated()) {
            return false;
        }
        
        // After two declines everything resets, and the interval starts again from now.
        if (getDeclinedCount() >= 2) {
            declinedCount = 0;
            judgeCount = 0;
            dateFirstLaunch = System.currentTimeMillis();
            save();
            return false;
        }
        
        if (isPromptDue()) {
            return true;
        }
        
        return false;
    }
    
    public void markRated() {
        isRated = true;
        save();
    }
 
    public void save() {
        preferences.putLong("dateFirstLaunch", dateFirstLaunch);
        preferences.putInteger("judgeCount", judgeCount);
        preferences.putInteger("declinedCount", declinedCount);
        preferences.putBoolean("isRated", isRated);
        preferences.flush();
    }
}
