/*
 * Writes word level 2 to GameSettings when its box is checked; with the zero and one listeners it
 * makes a three-way choice in which each box writes only its own level.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.pelvivex.crosswordmaker.GameSettings;

class WordLevelTwoListener extends ChangeListener {
    final SettingsScreen owner;
    final CheckBox checkBox;

    /**
     * Only checking this box writes word level 2. Unchecking it leaves the stored level unchanged.
     */
    WordLevelTwoListener(SettingsScreen owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        boolean isChecked = checkBox.isChecked();

        if (isChecked) {
            GameSettings.getInstance().setWordLevel(2);
        }
    }
}
