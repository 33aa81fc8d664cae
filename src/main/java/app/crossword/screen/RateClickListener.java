/*
 * Click listener for the rate panel's Rate button. It holds the screen only to call goBack
 * afterwards, and goBack acts only while that screen is still the game's current screen.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;

class RateClickListener extends ClickListener {
    final RateScreen screen;

    /**
     * Rate button: opens the store, calls markRated, then leaves the rate screen.
     */
    RateClickListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CrosswordGame.openStore();
        GameSettings.getInstance().markRated();
        screen.goBack();
    }
}
