/*
 * Click handler that calls the owning RateScreen's goBack, taking the user off the rate screen.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RateBackListener extends ClickListener {
    final RateScreen screen;

    /**
     * Used by the rate screen's back button.
     */
    RateBackListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.goBack();
    }
}
