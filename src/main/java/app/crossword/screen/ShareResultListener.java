package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.pelvivex.crosswordmaker.CrosswordGame;

class ShareResultListener extends ClickListener {
    final PuzzleResultScreen screen;

    ShareResultListener(PuzzleResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Hands the saved puzzle file to sharePuzzle; image export goes through
        // ImagePreviewListener instead.
        CrosswordGame.sharePuzzle(screen.puzzleHandle);
    }
}
