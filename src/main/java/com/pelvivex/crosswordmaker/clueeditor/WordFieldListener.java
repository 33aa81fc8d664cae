/*
 * On each keystroke, upper-cases the word input, strips its dots and stores the result as the
 * current item's word, then marks the editor modified and refreshes.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class WordFieldListener implements TextField.TextFieldListener {
    final com.pelvivex.crosswordmaker.generator.Puzzle puzzle;
    final PuzzleEditor editor;

    WordFieldListener(PuzzleEditor editor, com.pelvivex.crosswordmaker.generator.Puzzle puzzle) {
        this.editor = editor;
        this.puzzle = puzzle;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        String word = editor.wordField.getText().toUpperCase();

        // Only when a dot is found does a message go up and the field get rewritten, upper-cased
        // and without dots. For example, typing "ca.t" leaves "CAT" in both the field and the
        // puzzle.
        if (word.contains(".")) {
            editor.getStage().addActor(Dialogs.createMessageDialog("dot is not a valid char as input"));
            editor.wordField.setText(editor.stripDots(word));
        }
        puzzle.getWordItems().get(editor.index).setWord(editor.stripDots(word));
        editor.setModified(true);
        editor.refresh();
    }
}
