/*
 * Restores the puzzle board: it starts a half-second fade back to full opacity and puts the
 * board's cells back in their positions.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class FadeInRunnable implements Runnable {
    final PuzzleScreen owner;

    FadeInRunnable(PuzzleScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.board.addAction(Actions.alpha(1, 0.5f));
        owner.board.restoreCellPositions();
    }
}
