/*
 * Opens a saved crossword for play. On click it looks up the puzzle file from the row's title and,
 * if that file exists, replaces the list with a PuzzleScreen built on it.
 */
package app.crossword.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.generator.PuzzleSummary;

class OpenClickListener extends ClickListener {
    final CrosswordListScreen screen;
    final PuzzleSummary crossword;

    OpenClickListener(CrosswordListScreen screen, PuzzleSummary crossword) {
        this.screen = screen;
        this.crossword = crossword;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        final String title = crossword.getTitle();
        FileHandle fileHandle = AppFiles.puzzleHandle(title);

        // A missing file leaves the list screen in place, with no message to the user.
        if (fileHandle.exists()) {

            screen.replaceScreen(
                    new PuzzleScreen(screen.getGame(), AppFiles.skin, fileHandle));
        }
    }
}
