// Stand-in for Google Mobile Ads' InitializationStatus; no caller reads it.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap here, unlike Google Mobile Ads' interface.
 */
public interface InitializationStatus {
}
