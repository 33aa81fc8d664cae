/*
 * Keeps the puzzle title in step with the title field by copying the whole field text, not the
 * typed character, so deletions and pastes are mirrored as well.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.generator.Puzzle;

/**
 * Copies the full field text into the puzzle title on every key.
 */
class TitleTextListener implements TextField.TextFieldListener {
    final PuzzleEditor editor;
    final Puzzle model;

    TitleTextListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        model.setTitle(textField.getText());
        // Every keystroke marks the puzzle modified, even if the text is unchanged.
        editor.setModified(true);
    }
}
