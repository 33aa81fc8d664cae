/*
 * Forwards a click on the keyboard's left key to the keyboard's listener as a LEFT navigation key
 * press.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeftClickListener extends ClickListener {

    final Keyboard owner;

    LeftClickListener(Keyboard owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.listener.pressNavKey(Keyboard.NavKey.LEFT);
    }
}
