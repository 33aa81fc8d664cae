/*
 * Handles the reveal menu's Puzzle button. It always starts hiding the menu first, then either
 * asks the listener to reveal the puzzle in REVEAL_UNLIMITED mode or shows a message dialog in any
 * other mode.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class RevealPuzzleListener extends ClickListener {

    final RevealMenu menu;
    final RevealMode mode;

    RevealPuzzleListener(RevealMenu menu, RevealMode mode) {
        this.menu = menu;
        this.mode = mode;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        menu.hide();
        if (mode == RevealMode.REVEAL_UNLIMITED) {
            if (menu.listener != null)
                menu.listener.onRevealPuzzle();
        } else {
            final Table dialogTable = Dialogs.createMessageDialog("You are playing a crossword from your friends and to make it fair, you can ask help from him or her rather than from the APP.");
            // The stage is still reachable here because hide() only queues the slide-out, and the
            // menu is removed later when that action finishes.
            menu.getStage().addActor(dialogTable);
        }
    }
}
