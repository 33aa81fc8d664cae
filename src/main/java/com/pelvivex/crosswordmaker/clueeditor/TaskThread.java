package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;

final class TaskThread extends Thread {
    final Runnable action;
    final Group group;
    final Runnable onDone;

    TaskThread(Runnable action2, Group group2, Runnable onDone2) {
        this.action = action2;
        this.group = group2;
        this.onDone = onDone2;
    }

    @Override
    public void run() {
        // No Runnable target was passed to Thread, so this does nothing.
        super.run();
        this.action.run();
        // Scene changes are posted back to the render thread. If action throws, nothing is posted.
        Gdx.app.postRunnable(new RemoveGroupTask(this));
    }
}
