/*
 * Receives the completion notice from MobileAds.initialize for an AdManager; the body is empty, so
 * initialization status has no effect on ad loading.
 */
package com.pelvivex.crosswordmaker;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final AdManager manager;
    AdInitListener(AdManager manager) {
        this.manager = manager;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
