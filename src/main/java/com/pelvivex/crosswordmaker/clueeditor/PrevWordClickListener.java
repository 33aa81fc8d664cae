/*
 * Saves the current fields into the entry at editor.index, steps back one entry and loads it into
 * the fields.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.generator.Puzzle;
import com.pelvivex.crosswordmaker.generator.WordClue;

class PrevWordClickListener extends ClickListener {
    final PuzzleEditor editor;
    final Puzzle model;

    PrevWordClickListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        WordClue item = model.getWordItems().get(editor.index);
        item.setClue(editor.clueArea.getText());
        item.setWord(editor.wordField.getText().toUpperCase());
        // At index 0 the index stays put, so the same entry is saved and reloaded.
        if (editor.index > 0) {
            editor.index--;
        }
        WordClue prev = model.getWordItems().get(editor.index);
        editor.clueArea.setText(prev.getClue());
        editor.wordField.setText(prev.getWord());
        // Marks the puzzle modified on every click, even at the first entry.
        editor.setModified(true);
        editor.refresh();
    }
}
