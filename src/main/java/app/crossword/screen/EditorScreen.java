/*
 * Loads one puzzle record into a PuzzleEditor that fills the stage, and writes it back through
 * AppFiles.gameData when the screen is hidden or paused with unsaved edits. The constructor first
 * makes the given id current. It then reads the puzzle JSON from that record's file path, or
 * starts a blank Puzzle when no file exists. saveState is the only write path, and it clears the
 * editor's modified flag, so a later hide or pause with no new edits skips saving.
 */
package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Json;
import app.crossword.core.util.FileUtils;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.clueeditor.PuzzleEditor;
import com.pelvivex.crosswordmaker.generator.Puzzle;

public class EditorScreen extends BaseScreen {
    private int saveInterval = 5;

    private Json json = new Json();

    /**
     * The model the editor works on; saveState stores this same object.
     */
    Puzzle inputModel;

    private PuzzleEditor editor;

    public EditorScreen(CrosswordGame game) {
        this(game, AppFiles.gameData.getCurrentId());
    }

    /**
     * Clearing the modified flag after the write is what keeps hide and pause from saving the same
     * content twice.
     */
    private void saveState() {
        AppFiles.gameData.savePuzzle(inputModel);
        editor.setModified(false);
        Gdx.app.log("editor", "saved makerInputModel:" + inputModel.getTitle());
        Gdx.app.log("editor", "saved workspace:" + AppFiles.gameData.getCurrentPuzzle().getTitle());
    }

    @Override
    public void hide() {
        super.hide();
        if(editor.isModified()) {
            saveState();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if(editor.isModified()) {
            saveState();
        }
    }

    /**
     * @param id Load or create a new record based on the given id.
     */
    public EditorScreen(CrosswordGame game, int id) {
        super(game);
        Table mainTable = new Table();
        stage.addActor(mainTable);
        mainTable.setFillParent(true);

        setBackgroundColor(AppFiles.wideSkin.getColor("blue-bright"));

        // Must run before getCurrentPuzzle below, which reads the record for the current id.
        AppFiles.gameData.setCurrentId(id);
        FileHandle file = FileUtils.resolve(AppFiles.gameData.getCurrentPuzzle().getFilePath());
        if(file.exists()) {
            inputModel = json.fromJson(Puzzle.class, file);
        }  else {
            inputModel = new Puzzle();
            // Writes the blank model's title and size into the record for this id, so the record
            // matches the model before any save.
            AppFiles.gameData.updatePuzzleInfo(id, inputModel.getTitle(), inputModel.getWidth(), inputModel.getHeight());
        }
        editor = new PuzzleEditor(inputModel);
        mainTable.add(editor).expand().fill();
        editor.setListener(new EditorListenerImpl(this));
    }

    /**
     * addPuzzle runs before the one-argument constructor reads getCurrentId, so the editor opens
     * whichever record is current after the addition.
     */
    public static EditorScreen create(CrosswordGame game) {
        AppFiles.gameData.addPuzzle();
        return new EditorScreen(game);
    }
}
