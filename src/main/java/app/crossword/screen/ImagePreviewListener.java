/*
 * On click, replaces the given PuzzleResultScreen with a new ResultScreen built from that screen's
 * game and its puzzle field, read at click time.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImagePreviewListener extends ClickListener {
    final PuzzleResultScreen screen;

    ImagePreviewListener(PuzzleResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.replaceScreen(new ResultScreen(screen.getGame(), screen.puzzle));
    }
}
