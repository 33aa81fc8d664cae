/*
 * Click listener that calls goBack on the ResultScreen it was built with, ignoring the event and
 * click position.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImageBackListener extends ClickListener {
    final ResultScreen screen;

    ImageBackListener(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.goBack();
    }
}
