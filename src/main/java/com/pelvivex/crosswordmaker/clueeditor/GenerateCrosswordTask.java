/*
 * Runnable that has the owner's editor generate a puzzle and save it, leaving either the puzzle or
 * null in the editor's loadedPuzzle; it reaches the editor only through the owner listener.
 */
package com.pelvivex.crosswordmaker.clueeditor;

/**
 * Background step that builds the crossword and applies it to the editor.
 */
class GenerateCrosswordTask implements Runnable {
    final GenerateCrosswordClickListener owner;

    GenerateCrosswordTask(GenerateCrosswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The result is kept in loadedPuzzle so NotifyResultTask can read it afterwards; a puzzle
        // that could not be saved leaves it null.
        owner.editor.loadedPuzzle = owner.editor.generate(2f);
        if (!owner.editor.save(owner.editor.loadedPuzzle)) {
            owner.editor.loadedPuzzle = null;
        }
    }
}
