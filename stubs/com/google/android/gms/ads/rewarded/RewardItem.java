// Stand-in for Google Mobile Ads' RewardItem; no caller reads it.
package com.google.android.gms.ads.rewarded;

/**
 * No getType or getAmount here, unlike Google Mobile Ads' RewardItem.
 */
public interface RewardItem {
}
