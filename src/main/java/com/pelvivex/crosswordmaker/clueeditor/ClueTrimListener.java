/*
 * Logs each typed character. For a letter or digit that arrives under 10 ms after the last
 * recorded keystroke, it removes the second-to-last character from the field.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ClueTrimListener implements TextField.TextFieldListener {
    final PuzzleEditor editor;
    private String typed;
    /**
     * Updated only by keystrokes outside the 10 ms window, so the window is measured from the last
     * such keystroke.
     */
    private long lastTime;

    ClueTrimListener(PuzzleEditor editor) {
        this.editor = editor;
        typed = "";
        lastTime = 0;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        Gdx.app.error("clueInput", textField.getText() + ":" + c + ":"
                + Gdx.input.isKeyJustPressed(Input.Keys.DEL) + ":"
                + Gdx.input.isKeyPressed(Input.Keys.DEL));

        Gdx.app.error("clueInput", textField.getText() + ":" + c + ":"
                + Gdx.input.isKeyJustPressed(Input.Keys.valueOf("" + c)) + ":"
                + Gdx.input.isKeyPressed(Input.Keys.valueOf("" + c)));
        if (!Character.isLetterOrDigit(c)) {
            Gdx.app.error("clueInput", "decode:" + ((int) c));
            return;
        }
        long time = System.currentTimeMillis();
        if (time - lastTime < 10) {
            typed += c;
            String text = textField.getText();
            int pos = text.length();
            // With fewer than three characters nothing is removed.
            if (pos < 3) return;
            // Drops the character at pos-2: for "ABCD" pos is 4, giving "AB"+"D" = "ABD", and the
            // cursor goes to 3, the new end.
            String trimmed = text.substring(0, pos - 2) + text.substring(pos - 1, pos);
            Gdx.app.error("cluetrim=>", text.substring(pos - 2, pos - 1));
            textField.setText(trimmed);
            textField.setCursorPosition(pos - 1);
        } else {
            typed = "";
            lastTime = time;
        }
    }
}
