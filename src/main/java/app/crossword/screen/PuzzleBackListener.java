/*
 * Back button listener for PuzzleScreen's corrupt-puzzle message: a click calls goBack on that
 * screen, ignoring event and position.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PuzzleBackListener extends ClickListener {
    final PuzzleScreen screen;

    PuzzleBackListener(PuzzleScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.goBack();
    }
}
