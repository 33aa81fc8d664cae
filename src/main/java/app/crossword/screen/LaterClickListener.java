package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.GameSettings;

class LaterClickListener extends ClickListener {
    final RateScreen screen;

    /**
     * Later button: calls declineRating instead of markRated, then leaves the rate screen.
     */
    LaterClickListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameSettings.getInstance().declineRating();
        screen.goBack();
    }
}
