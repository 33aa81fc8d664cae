/*
 * Saves the fields into the current word entry. If the puzzle has at least five entries, it
 * generates the crossword behind the spinner and reports the result through NotifyResultTask.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.generator.Puzzle;
import com.pelvivex.crosswordmaker.generator.WordClue;

class GenerateCrosswordClickListener extends ClickListener {
    final PuzzleEditor editor;
    final Puzzle model;

    GenerateCrosswordClickListener(PuzzleEditor puzzleEditor, Puzzle puzzle) {
        this.editor = puzzleEditor;
        this.model = puzzle;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // record input, create if necessary
        WordClue item = model.getWordItems().get(editor.index);
        item.setClue(editor.clueArea.getText());
        // Words are stored upper-case, while the field keeps what was typed.
        item.setWord(editor.wordField.getText().toUpperCase());
        // verify
        int count = model.getWordItems().size();
        // Counts list entries, not filled ones: any entry appended by NextWordClickListener counts
        // even if its word is empty.
        if (count < 5) {
            Table table = Dialogs.createMessageDialog("You have to input at least 5 words to generate a crossword.");
            // The notice is added to the editor and generation is skipped.
            editor.addActor(table);
            return;
        }
        Dialogs.runWithSpinner(editor.getStage(), new GenerateCrosswordTask(this), new NotifyResultTask(this));
    }

}
