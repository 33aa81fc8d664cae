/*
 * Shows the loaded rewarded ad on the UI thread with the manager's shared callback, or posts a
 * failure back to the game thread when no ad is loaded.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.Gdx;

class ShowRewardedRunnable implements Runnable {
    final AdManager manager;
    final PlatformBridge.ResultCallback callback;
    ShowRewardedRunnable(AdManager manager, PlatformBridge.ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (manager.rewardedAd.isLoaded()) {
            manager.rewardedAd.show(manager.activity, manager.rewardedCallback);
        } else {

            // NotifyFailureRunnable reads this runnable's callback, which is the same object
            // showRewardedAd stored in AdManager.callback.
            Gdx.app.postRunnable(new NotifyFailureRunnable(this));
        }
    }
}
