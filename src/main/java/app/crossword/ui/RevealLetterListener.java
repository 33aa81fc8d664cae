/*
 * Handles the reveal menu's Letter button according to the RevealMode fixed at construction. With
 * REVEAL_UNLIMITED it asks the menu's listener, if one is set, to reveal a letter; in any other
 * mode it adds a message dialog to the menu's stage instead. The menu stays open in both cases.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class RevealLetterListener extends ClickListener {

    final RevealMenu menu;
    final RevealMode mode;

    RevealLetterListener(RevealMenu menu, RevealMode mode) {
        this.menu = menu;
        this.mode = mode;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (mode == RevealMode.REVEAL_UNLIMITED) {
            if (menu.listener != null)
                menu.listener.onRevealLetter();
        } else {
            final Table dialogTable = Dialogs.createMessageDialog("You are playing a crossword from your friends and to make it fair, you can ask help from him or her rather than from the APP.");
            menu.getStage().addActor(dialogTable);
        }
    }
}
