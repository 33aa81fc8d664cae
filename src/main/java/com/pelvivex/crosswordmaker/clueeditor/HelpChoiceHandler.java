/*
 * Handles the help-limit dialog. Buy pushes the purchase screen over the current one, and Watch
 * shows a rewarded ad whose result goes to AdResultCallback.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import app.crossword.screen.BaseScreen;
import app.crossword.screen.IapScreen;
import com.pelvivex.crosswordmaker.CrosswordGame;

class HelpChoiceHandler implements Dialogs.HelpChoiceListener {
    final RequestClueTask owner;

    HelpChoiceHandler(RequestClueTask owner) {
        this.owner = owner;
    }

    @Override
    public void onBuy() {
        // The current screen must be a BaseScreen, or this cast throws.
        BaseScreen screen = (BaseScreen) CrosswordGame.instance.getScreen();
        screen.pushScreen(new IapScreen(CrosswordGame.instance));
    }

    @Override
    public void onWatch() {
        CrosswordGame.showRewardedAd(new AdResultCallback(this));
    }
}
