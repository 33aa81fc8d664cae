/*
 * Forwards a click on the reveal menu's Like button to the menu's listener as onShareLike, and
 * ignores it while no listener is set.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LikeListener extends ClickListener {

    final RevealMenu menu;

    LikeListener(RevealMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (menu.listener != null)
            menu.listener.onShareLike();
    }

}
