/*
 * Connects the puzzle editor's callbacks to EditorScreen: a save opens a result screen for the
 * saved puzzle and file, and a change sends the editor screen back.
 */
package app.crossword.screen;

import app.puzzle.model.Puzzle;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.clueeditor.PuzzleEditor;

class EditorListenerImpl implements PuzzleEditor.EditorListener {
    final EditorScreen screen;

    /**
     * Editor callbacks for EditorScreen.
     */
    EditorListenerImpl(EditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSaved(Puzzle puzzle, FileHandle file) {
        // The result screen is pushed first. The interstitial is then shown only when the user is
        // not pro.
        screen.pushScreen(new PuzzleResultScreen(screen.getGame(), puzzle, file, screen.inputModel));
        if (!GameSettings.getInstance().isPro()) {
            CrosswordGame.showInterstitial();
        }
    }

    @Override
    public void onChanged() {
        // Any change in the editor returns from the editor screen.
        screen.goBack();
    }
}
