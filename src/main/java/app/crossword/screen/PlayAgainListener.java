/*
 * On click, replaces the PuzzleResultScreen with a PuzzleScreen that reloads the puzzle from the
 * screen's puzzleHandle, using AppFiles.skin and the three-argument constructor's REVEAL_UNLIMITED
 * mode.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.pelvivex.crosswordmaker.AppFiles;

class PlayAgainListener extends ClickListener {
    final PuzzleResultScreen screen;

    PlayAgainListener(PuzzleResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.replaceScreen(new PuzzleScreen(
                screen.getGame(), AppFiles.skin, screen.puzzleHandle));
    }
}
