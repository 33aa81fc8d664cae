// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads); no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Tells the listener at once that initialization is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // An empty status, where Google Mobile Ads reports each adapter's state.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
