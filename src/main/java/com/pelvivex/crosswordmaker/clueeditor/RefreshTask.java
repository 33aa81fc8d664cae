/*
 * Runs on the render thread after a successful rewarded ad: lowers the puzzle's search count,
 * updates the label and marks the editor modified.
 */
package com.pelvivex.crosswordmaker.clueeditor;

class RefreshTask implements Runnable {
    final AdResultCallback owner;

    RefreshTask(AdResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The owner chain is AdResultCallback, then HelpChoiceHandler, then RequestClueTask and
        // its editor.
        owner.owner.owner.editor.puzzle.reduceSearchCount();
        owner.owner.owner.editor.updateLengthLabel();
        owner.owner.owner.editor.setModified(true);
    }
}
