/*
 * Queues a RefreshTask on the libGDX render thread when a rewarded ad reports success, so the help
 * count changes there; a failed or declined ad does nothing.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.pelvivex.crosswordmaker.PlatformBridge;

class AdResultCallback implements PlatformBridge.ResultCallback {
    final HelpChoiceHandler owner;

    AdResultCallback(HelpChoiceHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean yes) {
        if (yes) {
            Gdx.app.postRunnable(new RefreshTask(this));
        }
    }
}
