/*
 * Saves the current fields into the entry at editor.index and advances the index, appending a
 * fresh entry when it passes the end. It then loads that entry into the fields.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.generator.Puzzle;
import com.pelvivex.crosswordmaker.generator.WordClue;

class NextWordClickListener extends ClickListener {
    final PuzzleEditor editor;
    final Puzzle model;

    NextWordClickListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // record input, create if necessary
        WordClue item = model.getWordItems().get(editor.index);
        item.setClue(editor.clueArea.getText());
        item.setWord(editor.wordField.getText().toUpperCase());
        editor.index++;
        int count = model.getWordItems().size();
        // With 3 entries and index 2, the index becomes 3, equal to the size, so a fourth entry is
        // added; only this case marks the puzzle modified.
        if (editor.index == count) {
            WordClue empty = new WordClue();
            model.getWordItems().add(empty);
            editor.setModified(true);
        }
        WordClue next = model.getWordItems().get(editor.index);
        editor.clueArea.setText(next.getClue());
        editor.wordField.setText(next.getWord());
        editor.refresh();
    }
}
