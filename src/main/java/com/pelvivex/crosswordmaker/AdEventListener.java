/*
 * Reacts to interstitial ad events from the ads library by logging each one, and asks the owning
 * AdManager to load a fresh interstitial whenever one is closed.
 */
package com.pelvivex.crosswordmaker;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {
    final AdManager manager;

    AdEventListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        Log.e("admob", "loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("admob", "failed, code:" + errorCode);
    }

    @Override
    public void onAdClosed() {
        Log.e("admob", "closed");
        // A shown interstitial is used up, so it is reloaded here; ShowInterstitialRunnable shows
        // an ad only while isLoaded is true.
        manager.loadInterstitial();
    }
}
