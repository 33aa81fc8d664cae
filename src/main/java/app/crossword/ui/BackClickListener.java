/*
 * Forwards a click on the keyboard's back key to the keyboard's listener as a BACK navigation key
 * press.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {

    final Keyboard owner;

    BackClickListener(Keyboard owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The owning keyboard's listener must be set before any click arrives.
        owner.listener.pressNavKey(Keyboard.NavKey.BACK);
    }
}
