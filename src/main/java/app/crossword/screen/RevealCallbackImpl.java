/*
 * Marks the win dialog as showing, then types '*' through the keyboard's listener;
 * GameInputListener treats that key as a re-check without entering a letter.
 */
package app.crossword.screen;

import app.crossword.ui.CrosswordTable;

class RevealCallbackImpl implements CrosswordTable.CrosswordCallback {
    final PuzzleScreen owner;

    RevealCallbackImpl(PuzzleScreen screen) {
        owner = screen;
    }

    @Override
    public void onAction() {
        owner.showingWinDialog = true;
        owner.keyboard.getListener().typeLetter('*');
    }
}
