/*
 * The other box of the clue-source pair: when it becomes checked it stores false for the
 * dictionary flag, and DictionarySourceListener stores true for its own box.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.pelvivex.crosswordmaker.GameSettings;

class PuzzleSourceListener extends ChangeListener {
    final SettingsScreen owner;
    final CheckBox checkBox;

    /**
     * Only checking this box turns the dictionary clue source off. Unchecking leaves the stored
     * setting unchanged.
     */
    PuzzleSourceListener(SettingsScreen owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {

        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            GameSettings.getInstance().setClueSourceDictionary(false);
        }
    }
}
