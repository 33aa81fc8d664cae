/*
 * Passed to rewardedAd.loadAd; both load outcomes are ignored, so a failed load only shows up
 * later when ShowRewardedRunnable finds no ad loaded.
 */
package com.pelvivex.crosswordmaker;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadListener extends RewardedAdLoadCallback {
    final AdManager manager;

    RewardedLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {

    }
}
