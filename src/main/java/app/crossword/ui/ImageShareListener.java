/*
 * Forwards a click on the reveal menu's Image button to the menu's listener, and does nothing
 * while no listener is set.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImageShareListener extends ClickListener {

    final RevealMenu menu;

    ImageShareListener(RevealMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (menu.listener != null)
            menu.listener.onShareImage();
    }

}
