package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.AppFiles;

/**
 * Foreground step after GenerateCrosswordTask. It hands over the generated puzzle and a file
 * handle based on the title, or tells that the puzzle could not be saved.
 */
class NotifyResultTask implements Runnable {
    final GenerateCrosswordClickListener owner;

    NotifyResultTask(GenerateCrosswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Without a listener the result is not reported.
        if (owner.editor.loadedPuzzle == null) {
            owner.editor.addActor(Dialogs.createMessageDialog("The puzzle could not be saved. Try another title."));
        } else if (owner.editor.listener != null) {
            owner.editor.listener.onSaved(owner.editor.loadedPuzzle, AppFiles.puzzleHandle(owner.model.getTitle()));
        }
    }
}
