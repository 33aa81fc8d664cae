package com.pelvivex.crosswordmaker.clueeditor;

/**
 * Background step that builds the crossword and applies it to the editor.
 */
class ResizeTask implements Runnable {
    final GenerateCrosswordClickListener owner;

    ResizeTask(GenerateCrosswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The result is kept in loadedPuzzle so NotifyResultTask can read it afterwards.
        owner.editor.loadedPuzzle = owner.editor.generate(2f);
        owner.editor.save(owner.editor.loadedPuzzle);
    }
}
