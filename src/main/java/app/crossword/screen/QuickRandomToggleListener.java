/*
 * Mirrors one settings-screen check box into the shared GameSettings singleton: each change event
 * reads the box's current state and stores it as the quick-random value.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.pelvivex.crosswordmaker.GameSettings;

class QuickRandomToggleListener extends ChangeListener {
    final SettingsScreen owner;
    final CheckBox checkBox;

    /**
     * On every change, checked or unchecked, copies the box state into the quick-random setting.
     */
    QuickRandomToggleListener(SettingsScreen owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        boolean isChecked = checkBox.isChecked();
        GameSettings.getInstance().setQuickRandom(isChecked);
    }
}
