/*
 * Foreground step after the clue lookup. A null or empty suggestion list gives a notice.
 * Otherwise, if the user is pro or the puzzle still allows a search, it spends one help and opens
 * the clue choice dialog; if not, it shows the help-limit dialog.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.crosswordmaker.GameSettings;

class RequestClueTask implements Runnable {
    final PuzzleEditor editor;
    final String text;

    RequestClueTask(PuzzleEditor editor, String text) {
        this.editor = editor;
        this.text = text;
    }

    @Override
    public void run() {
        if (editor.suggestions == null || editor.suggestions.size() == 0) {
            Table dialog = Dialogs.createMessageDialog("Sorry. No clue for " + text + ".");
            editor.addActor(dialog);
        } else {
            if (GameSettings.getInstance().isPro() || editor.puzzle.canSearch()) {
                // The help is counted when the dialog opens, so closing it without choosing still
                // uses it up.
                editor.puzzle.countSearch();
                editor.updateLengthLabel();
                Table dialog = Dialogs.createClueChoiceDialog(editor.suggestions, new ClueSelectedCallback(this));
                editor.addActor(dialog);
            } else {
                Table dialog = Dialogs.createHelpLimitDialog(new HelpChoiceHandler(this));
                editor.addActor(dialog);
            }
        }
    }
}
