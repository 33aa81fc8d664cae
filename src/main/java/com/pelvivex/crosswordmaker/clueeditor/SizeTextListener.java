/*
 * Turns each edit of the size field into a square puzzle size clamped to 5..30, with 9 as the
 * default.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.generator.Puzzle;

class SizeTextListener implements TextField.TextFieldListener {
    final PuzzleEditor editor;
    final Puzzle model;

    SizeTextListener(PuzzleEditor editor, Puzzle model) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        final String text = textField.getText();
        // An emptied field resets the puzzle to 9 by 9.
        if (text.isEmpty()) {
            model.setWidth(9);
            model.setHeight(9);
        } else {
            int value = 9;
            // Non-numeric or out-of-int-range text keeps 9; for example "1x" gives 9.
            try {
                value = Integer.parseInt(textField.getText());
            } catch (NumberFormatException ex) {
                // keep the default size
            }
            // Clamp: "42" gives 30, "12" gives 12, and "3", "0" or "-7" give 5.
            int size = 5;
            if (value > 30) {
                size = 30;
            } else if (value >= 5) {
                size = value;
            }
            model.setWidth(size);
            model.setHeight(size);
        }
        editor.setModified(true);
    }

}
