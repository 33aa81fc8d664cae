/*
 * Shares a saved puzzle file when the share button on its list row is clicked.
 */
package app.crossword.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.generator.PuzzleSummary;

class ExportClickListener extends ClickListener {
    final CrosswordListScreen screen;
    final PuzzleSummary crossword;

    ExportClickListener(CrosswordListScreen screen, PuzzleSummary crossword) {
        this.screen = screen;
        this.crossword = crossword;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        final String title = crossword.getTitle();
        // The handle is looked up from the summary's title at click time rather than stored in the
        // listener.
        FileHandle fileHandle = AppFiles.puzzleHandle(title);

        // If the file is missing the click does nothing, and the user gets no message.
        if (fileHandle.exists()) {
            CrosswordGame.sharePuzzle(fileHandle);
        }
    }
}
