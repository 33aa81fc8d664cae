/*
 * Takes text from a platform text-input prompt as the clue for the word at editor.index; unlike
 * ClueSelectedCallback it does not call refresh.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Input;
import com.pelvivex.crosswordmaker.generator.WordClue;

class ClueTextInputListener implements Input.TextInputListener {
    final ClueKeyboard owner;

    ClueTextInputListener(ClueKeyboard owner) {
        this.owner = owner;
    }

    @Override
    public void canceled() {
        // A cancelled prompt only logs; the clue area and the entry stay unchanged.
        System.out.println("Cancelled.");
    }

    @Override
    public void input(String text) {
        owner.editor.clueArea.setText(text);
        WordClue item = owner.puzzle.getWordItems().get(owner.editor.index);
        item.setClue(owner.editor.clueArea.getText());
        owner.editor.setModified(true);
    }
}
