/*
 * Owns one rewarded ad and one interstitial ad for an Activity, and creates and starts loading
 * both as soon as it is constructed. Show requests are moved to the UI thread as runnables, which
 * read the ads, the activity and the rewarded callback through this manager's package fields.
 * Listener classes call loadInterstitial and loadRewardedAd again after an ad closes, so each ad
 * is reloaded after every viewing.
 */
package com.pelvivex.crosswordmaker;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class AdManager {

    InterstitialAd interstitialAd;
    RewardedAd rewardedAd;
    RewardedAdCallback rewardedCallback;
    /**
     * Holds the callback from the latest showRewardedAd call, which RewardEarnedRunnable and
     * RewardFailedRunnable read later; a new request replaces the old one.
     */
    PlatformBridge.ResultCallback callback = null;
    Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
        initAds();
    }
    final void loadRewardedAd() {
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedLoadListener(this));
    }

    final void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initAds() {
        MobileAds.initialize(activity, new AdInitListener(this));

        // debugMode picks one of two rewarded ad unit ids and is read only here, so it must be set
        // before this manager is built.
        if (AppFiles.debugMode){
            rewardedAd = new RewardedAd(activity, "ca-app-pub-3940256099942544/5224354917");
        }
        else {
            rewardedAd = new RewardedAd(activity, "REWARDED_AD_UNIT_ID");
        }

        // Created before any show request because ShowRewardedRunnable passes this object to
        // rewardedAd.show.
        rewardedCallback = new RewardedCallback(this);

        loadRewardedAd();

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
        Log.e("admob", "init");
        // The listener is attached before the first load so the loaded, failed and closed events
        // of that load are seen.
        interstitialAd.setAdListener(new AdEventListener(this));
        loadInterstitial();
    }

    public void showInterstitial(){
        activity.runOnUiThread(new ShowInterstitialRunnable(this));
    }

    public void showRewardedAd(final PlatformBridge.ResultCallback callback) {
        this.callback = callback;
        activity.runOnUiThread(new ShowRewardedRunnable(this, callback));

    }
}
