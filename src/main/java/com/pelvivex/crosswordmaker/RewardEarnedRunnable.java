/*
 * Reports success to the AdManager's current rewarded callback on the game thread;
 * RewardedCallback posts it when the user earns the reward.
 */
package com.pelvivex.crosswordmaker;

class RewardEarnedRunnable implements Runnable {
    final RewardedCallback callback;
    RewardEarnedRunnable(RewardedCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        if (callback.manager.callback != null){
            callback.manager.callback.onResult(true);
        }
    }
}
