/*
 * Runs on the render thread once a TaskThread's action ends. It removes that thread's group from
 * its parent, then calls onDone if one was given.
 */
package com.pelvivex.crosswordmaker.clueeditor;

class RemoveGroupTask implements Runnable {
    final TaskThread owner;

    RemoveGroupTask(TaskThread taskThread) {
        this.owner = taskThread;
    }

    @Override
    public void run() {
        this.owner.group.remove();
        Runnable runnable = this.owner.onDone;
        if (runnable != null) {
            runnable.run();
        }
    }
}
