/*
 * Declares the platform services the shared game code calls for sharing, ads, file picking and the
 * app link; ResultCallback reports a rewarded ad's outcome as true or false.
 */
package com.pelvivex.crosswordmaker;

import com.badlogic.gdx.files.FileHandle;

public interface PlatformBridge {
    void sharePuzzle(FileHandle file);

    boolean isAdFree();

    void showInterstitial();

    interface ResultCallback{
        void onResult(boolean result);
    }

    void showRewardedAd(final ResultCallback callback);

    void shareImage(final FileHandle image);

    void pickFile(FileCallback cb);

    void shareApp();
}
