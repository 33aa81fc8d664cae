/*
 * Receives the result of the platform text-input dialog for the title. On input it updates the
 * title field and the puzzle title and marks the editor modified; on cancel it only prints a line.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Input;

class TitleInputListener implements Input.TextInputListener {
    final TitleKeyboard keyboard;

    TitleInputListener(TitleKeyboard titleKeyboard) {
        this.keyboard = titleKeyboard;
    }

    @Override
	public void input (String text) {
		keyboard.titleField.setText(text);
		keyboard.puzzle.setTitle(text);
        keyboard.editor.setModified(true);
	}

	@Override
	public void canceled () {
		System.out.println("Cancelled.");
	}
}
