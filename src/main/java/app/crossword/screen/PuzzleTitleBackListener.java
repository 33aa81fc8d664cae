/*
 * Click handler on the puzzle screen that leaves it by calling PuzzleScreen.goBack; the screen is
 * passed in once and held for every click.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PuzzleTitleBackListener extends ClickListener {
    final PuzzleScreen owner;

    PuzzleTitleBackListener(PuzzleScreen screen) {
        owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Leaves the puzzle screen; no save happens in this handler.
        owner.goBack();
    }
}
