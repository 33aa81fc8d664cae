/*
 * Stands in for a text field's on-screen keyboard: each show request opens the libGDX text input
 * dialog with the word field's current text. The answer goes to a WordTextInputListener built
 * around this keyboard, which gives it access to the editor and model held here.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.generator.Puzzle;

/**
 * Replaces the on-screen keyboard with the platform text input dialog.
 */
class WordKeyboard implements TextField.OnscreenKeyboard {
    final PuzzleEditor editor;
    final Puzzle model;

    WordKeyboard(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }


    @Override
    public void show(boolean visible) {
        // Ignores visible and always opens the dialog, prefilled with the current word.
        Gdx.input.getTextInput(new WordTextInputListener(this), "crossword maker",
                editor.wordField.getText(), "type the word");
    }
}
