/*
 * Reports failure to the AdManager's current rewarded callback on the game thread;
 * RewardedCallback posts it when a loaded rewarded ad fails to show.
 */
package com.pelvivex.crosswordmaker;

class RewardFailedRunnable implements Runnable {
    final RewardedCallback callback;
    RewardFailedRunnable(RewardedCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        if (callback.manager.callback != null){
            callback.manager.callback.onResult(false);
        }
    }
}
