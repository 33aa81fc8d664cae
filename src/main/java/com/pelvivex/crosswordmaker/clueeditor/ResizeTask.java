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
        owner.editor.loadedPuzzle = PuzzleEditor.generate(owner.editor, 2f);
        PuzzleEditor.applyGenerated(owner.editor, owner.editor.loadedPuzzle);
    }
}
