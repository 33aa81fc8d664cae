package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EditClickListener extends ClickListener {
    final CrosswordListScreen screen;
    final int puzzleId;

    EditClickListener(CrosswordListScreen screen, int puzzleId) {
        this.screen = screen;
        this.puzzleId = puzzleId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The id is fixed at construction; the list passes the puzzle's id, not its row
        // position.
        screen.replaceScreen(new EditorScreen(screen.getGame(),puzzleId));
    }
}
