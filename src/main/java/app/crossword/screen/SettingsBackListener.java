/*
 * Click listener that forwards each click to its settings screen's goBack and keeps no other
 * state.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsBackListener extends ClickListener {
    final SettingsScreen owner;

    SettingsBackListener(SettingsScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.goBack();
    }
}
