/*
 * Back button listener for PuzzleResultScreen's title bar: a click calls goBack on the screen
 * passed in, ignoring event and position.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultBackListener extends ClickListener {
    final PuzzleResultScreen screen;

    ResultBackListener(PuzzleResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.goBack();
    }
}
