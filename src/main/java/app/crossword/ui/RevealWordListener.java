/*
 * Handles the reveal menu's Word button. In REVEAL_UNLIMITED mode it asks the menu's listener,
 * when one is set, to reveal a word; in any other mode it adds a message dialog to the menu's
 * stage and leaves the menu open.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class RevealWordListener extends ClickListener {

    final RevealMenu menu;
    final RevealMode mode;

    RevealWordListener(RevealMenu menu, RevealMode mode) {
        this.menu = menu;
        this.mode = mode;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (mode == RevealMode.REVEAL_UNLIMITED) {
            if (menu.listener != null)
                menu.listener.onRevealWord();
        } else {
            final Table dialogTable = Dialogs.createMessageDialog("You are playing a crossword from your friends and to make it fair, you can ask help from him or her rather than from the APP.");
            menu.getStage().addActor(dialogTable);
        }
    }

}
