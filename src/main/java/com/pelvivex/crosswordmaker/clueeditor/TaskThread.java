/*
 * Runs an action on a background thread, then posts a RemoveGroupTask to the render thread, which
 * removes the group and runs onDone.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;

final class TaskThread extends Thread {
    final Runnable action;
    final Group group;
    final Runnable onDone;

    TaskThread(Runnable action, Group group, Runnable onDone) {
        this.action = action;
        this.group = group;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        // No Runnable target is given to Thread, so super.run() does nothing.
        super.run();
        this.action.run();
        Gdx.app.postRunnable(new RemoveGroupTask(this));
    }
}
