/*
 * On click, runs GenerateClueTask behind the star spinner to pick a word, then ApplyClueTask.
 * ApplyClueTask reads editor.selectedWord, so it depends on that pick having been made.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.generator.Puzzle;

class GenerateClickListener extends ClickListener {
    final PuzzleEditor editor;
    final Puzzle model;

    GenerateClickListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Dialogs.runWithSpinner(editor.getStage(), new GenerateClueTask(this), new ApplyClueTask(this));
    }
}
