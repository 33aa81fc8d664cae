/*
 * Opens the platform text-input dialog, prefilled with the current title, in place of an onscreen
 * keyboard for the title field.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class TitleKeyboard implements TextField.OnscreenKeyboard {
    final com.pelvivex.crosswordmaker.generator.Puzzle puzzle;
    final PuzzleEditor editor;
    final TextField titleField;

    TitleKeyboard(PuzzleEditor editor, TextField titleField, com.pelvivex.crosswordmaker.generator.Puzzle puzzle) {
        this.editor = editor;
        this.titleField = titleField;
        this.puzzle = puzzle;
    }

    @Override
	public void show (boolean visible) {
	    // visible is not read, so each call opens a new dialog, and TitleInputListener applies its
	    // result.
	    Gdx.input.getTextInput(new TitleInputListener(this), "crossword maker", titleField.getText(), "type the title");
	}
}
