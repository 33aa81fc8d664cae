/*
 * Takes text from a platform text-input prompt as the word at editor.index. The stored word is
 * upper-cased and passed through stripDots, while the field keeps its own casing.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Input;
import com.pelvivex.crosswordmaker.generator.WordClue;

class WordTextInputListener implements Input.TextInputListener {
    final WordKeyboard owner;

    WordTextInputListener(WordKeyboard owner) {
        this.owner = owner;
    }

    @Override
    public void canceled() {
        System.out.println("Cancelled.");
    }

    @Override
    public void input(String text) {
        owner.editor.wordField.setText(text);
        // Reads back from the field rather than using text directly, so the stored word comes from
        // whatever the field holds.
        String word = owner.editor.wordField.getText().toUpperCase();
        WordClue item = owner.model.getWordItems().get(owner.editor.index);
        item.setWord(
                owner.editor.stripDots(word));
        owner.editor.setModified(true);
    }
}
