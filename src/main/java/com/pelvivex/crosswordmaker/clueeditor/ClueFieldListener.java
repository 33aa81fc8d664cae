/*
 * On each keystroke, copies the clue area's text into the clue of the current word, then marks the
 * editor modified and redraws it.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ClueFieldListener implements TextField.TextFieldListener {
    final com.pelvivex.crosswordmaker.generator.Puzzle puzzle;
    final PuzzleEditor editor;

    ClueFieldListener(PuzzleEditor editor, com.pelvivex.crosswordmaker.generator.Puzzle puzzle) {
        this.editor = editor;
        this.puzzle = puzzle;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        // editor.index picks the item, so it must be within the bounds of the puzzle's word list.
        puzzle.getWordItems().get(editor.index).setClue(editor.clueArea.getText());
        editor.setModified(true);
        editor.refresh();
    }
}
