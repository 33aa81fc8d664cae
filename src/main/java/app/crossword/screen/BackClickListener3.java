package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener3 extends ClickListener {
    final PuzzleScreen owner;

    BackClickListener3(PuzzleScreen screen) {
        owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Leaves the puzzle screen; no save happens in this handler.
        owner.goBack();
    }
}
