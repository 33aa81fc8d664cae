/*
 * Click handler that hides the RevealMenu it was built with whenever its actor is clicked.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseMenuListener extends ClickListener {

    final RevealMenu menu;

    CloseMenuListener(RevealMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Closes the menu and fires no listener callback.
        menu.hide();
    }
}
