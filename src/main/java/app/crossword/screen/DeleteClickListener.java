/*
 * Deletes one puzzle by the id fixed at construction, then rebuilds the list screen so its row
 * disappears; without the refresh the stale row would stay clickable.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.AppFiles;

class DeleteClickListener extends ClickListener {
    final CrosswordListScreen screen;
    final int puzzleId;

    DeleteClickListener(CrosswordListScreen screen, int puzzleId) {
        this.screen = screen;
        this.puzzleId = puzzleId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AppFiles.gameData.removePuzzle(puzzleId);
        screen.refresh();
    }
}
