/*
 * Turns a click on the keyboard's menu key into a NavKey.MENU press sent to the keyboard's
 * listener.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardMenuListener extends ClickListener {

    final Keyboard keyboard;

    KeyboardMenuListener(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        keyboard.listener.pressNavKey(Keyboard.NavKey.MENU);
    }
}
