/*
 * Shows the manager's interstitial on the UI thread only when one is loaded; otherwise the request
 * is dropped without telling anyone.
 */
package com.pelvivex.crosswordmaker;

import android.util.Log;

class ShowInterstitialRunnable implements Runnable{
    final AdManager manager;
    ShowInterstitialRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Log.e("admob", "request");
        if (manager.interstitialAd != null && manager.interstitialAd.isLoaded()) {
            manager.interstitialAd.show();
        }
    }
}
