/*
 * Tells the rewarded-ad requester on the game thread that no ad could be shown, by reporting false
 * through the callback held by the ShowRewardedRunnable that posted it.
 */
package com.pelvivex.crosswordmaker;

class NotifyFailureRunnable implements Runnable{
        final ShowRewardedRunnable owner;

        NotifyFailureRunnable(ShowRewardedRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (owner.callback != null) {
                owner.callback.onResult(false);
            }
        }
    }
