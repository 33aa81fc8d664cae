/*
 * Handles show events of a rewarded ad for an AdManager: reward and show failure are posted to the
 * game thread as runnables, and a closed ad starts loading the next one.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

class RewardedCallback extends RewardedAdCallback {
    final AdManager manager;

    RewardedCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onRewardedAdClosed() {
        // A shown rewarded ad is used up, so without this reload isLoaded would stay false and
        // later requests would report failure.
        manager.loadRewardedAd();
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
        Gdx.app.postRunnable(new RewardFailedRunnable(this));

    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Gdx.app.postRunnable(new RewardEarnedRunnable(this));
    }
}
