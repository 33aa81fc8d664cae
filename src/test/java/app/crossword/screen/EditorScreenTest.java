/*
 * Drives the editor through the main menu of one shared game: newPuzzle fills the title, words and
 * clues, and each test then follows the flow to the workspace, the list, the result screen or the
 * play board. Puzzles are titled with the current id so titles do not clash between runs. Each
 * test removes the files and workspace entries it made and goes back to the main menu, where the
 * next test expects to begin.
 */
package app.crossword.screen;

import app.crossword.core.util.FileUtils;
import app.crossword.ui.RevealMode;
import app.puzzle.GameState;
import app.puzzle.io.PuzzleIO;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.generator.CrosswordGrid;
import com.pelvivex.crosswordmaker.generator.PuzzleFactory;
import com.pelvivex.crosswordmaker.generator.PuzzleSummary;
import com.pelvivex.crosswordmaker.generator.Workspace;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.Headless;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Headless.button;
import static testsupport.Headless.click;
import static testsupport.Headless.current;
import static testsupport.Headless.find;
import static testsupport.Headless.root;
import static testsupport.Headless.styled;
import static testsupport.Headless.label;
import static testsupport.Headless.type;
import static testsupport.Headless.until;

/** The editor, the workspace and My Puzzles, driven through the game as create() starts it. */
public class EditorScreenTest {
    static CrosswordGame game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = Headless.newGame();
    }

    static EditorScreen newPuzzle(String titlePrefix, String... wordsAndClues) throws Exception {
        // Text fields by index: 0 is the title, 2 the word and 3 the clue.
        click(button(root(current(game, MainMenuScreen.class)), "New"));
        EditorScreen editor = current(game, EditorScreen.class);
        type(editor, 0, titlePrefix + AppFiles.gameData.getCurrentId());
        for (int i = 0; i < wordsAndClues.length; i += 2) {
            // The first pair goes into the blank entry the editor opens with; every later pair
            // needs next to add an entry.
            if (i > 0) {
                click(styled(root(editor), "next", 0));
            }
            type(editor, 2, wordsAndClues[i]);
            type(editor, 3, wordsAndClues[i + 1]);
            // Confirms that typing a pair did not take the editor off its screen.
            current(game, EditorScreen.class);
        }
        return editor;
    }

    @Test
    public void newPuzzleIsSavedReopenedListedAndDeleted() throws Exception {
        EditorScreen editor = newPuzzle("Joins", "CAT", "Pet", "DOG", "Barks");
        int id = AppFiles.gameData.getCurrentId();
        String title = "Joins" + id;
        // Leaving the editor saves the puzzle into the workspace and its JSON file, which the next
        // asserts check.
        click(styled(root(editor), "navi-left", 0));
        current(game, MainMenuScreen.class);
        PuzzleSummary saved = Workspace.load().findPuzzle(id);
        assertEquals(title, saved.getTitle());
        FileHandle json = FileUtils.resolve(saved.getFilePath());
        assertTrue(json.exists());

        click(button(root(current(game, MainMenuScreen.class)), "My Puzzles"));
        CrosswordListScreen list = current(game, CrosswordListScreen.class);
        click(styled(label(list, title).getParent(), "edit", 0));
        EditorScreen reopened = current(game, EditorScreen.class);
        // A reopened puzzle shows its first word in the word field and the other words and clues
        // as labels.
        assertEquals("CAT", find(root(reopened), TextField.class).get(2).getText());
        assertTrue(label(reopened, "DOG") != null && label(reopened, "Barks") != null);
        click(styled(root(reopened), "navi-left", 0));

        click(button(root(current(game, MainMenuScreen.class)), "My Puzzles"));
        list = current(game, CrosswordListScreen.class);
        click(styled(label(list, title).getParent(), "delete", 0));
        assertNull(label(current(game, CrosswordListScreen.class), title));
        // Deleting from the list removes both the row and the workspace entry; the test removes
        // the JSON file itself.
        assertNull(Workspace.load().findPuzzle(id));
        json.delete();
        click(styled(root(list), "navi-left", 0));
    }

    @Test
    public void doneNeedsFiveWordsThenSavesThePuzAndShowsTheResult() throws Exception {
        EditorScreen editor = newPuzzle("Gen", "CAT", "Pet", "TOAD", "Hops", "DOG", "Barks", "GOAT", "Kid");
        String title = "Gen" + AppFiles.gameData.getCurrentId();
        click(button(root(editor), "Done"));
        // Four words are one short of the five that generation needs.
        assertTrue(label(current(game, EditorScreen.class), "You have to input at least 5 words to generate a crossword.") != null);
        click(button(root(editor), "OK"));
        click(styled(root(editor), "next", 0));
        type(editor, 2, "ACT");
        type(editor, 3, "Play");
        // A title containing a slash makes the save fail, so generation reports that the puzzle
        // could not be saved.
        type(editor, 0, "AC/DC");
        click(button(root(editor), "Done"));
        // The failure message comes after generation, so frames are rendered until it shows.
        until(game, () -> label(editor, "The puzzle could not be saved. Try another title.") != null);
        click(button(root(editor), "OK"));
        type(editor, 0, title);
        click(button(root(editor), "Done"));
        PuzzleResultScreen result = current(game, PuzzleResultScreen.class);
        // The generated .puz is stored under the puzzle's title.
        FileHandle puz = AppFiles.puzzleHandle(title);
        assertTrue(puz.exists());
        click(styled(root(result), "navi-left", 0));
        click(styled(root(current(game, EditorScreen.class)), "navi-left", 0));
        puz.delete();
        // Cleanup removes the .puz, the JSON file and the workspace entry that New made.
        FileUtils.resolve(AppFiles.gameData.getCurrentPuzzle().getFilePath()).delete();
        AppFiles.gameData.removePuzzle(AppFiles.gameData.getCurrentId());
    }

    @Test
    public void keyboardKeysReachTheBoard() throws Exception {
        CrosswordGrid grid = new CrosswordGrid(9, 9, '*', 5000,
                new ArrayList<>(Arrays.asList("CAT", "Pet", "TOAD", "Hops", "DOG", "Barks")));
        grid.generate(2f, 2, false);
        // A generated grid is saved as a .puz so the board can be opened on a known small puzzle.
        PuzzleIO.save(PuzzleFactory.build(grid), AppFiles.puzzleFile("navkeys"));
        Headless.run(() -> game.pushScreen(new PuzzleScreen(game, AppFiles.skin, AppFiles.puzzleHandle("navkeys"), RevealMode.NO_REVEAL)));
        PuzzleScreen screen = current(game, PuzzleScreen.class);
        GameState.Position start = screen.gameState.getSelectedCell();
        click(button(root(screen), "Q"));
        // The grid is indexed [y][x]; typing writes to the selected cell and moves the selection
        // on.
        assertEquals('Q', screen.gameState.getGrid()[start.y][start.x].getLetter());
        assertNotEquals(start, screen.gameState.getSelectedCell());
        click(styled(screen.keyboard, "keyboard-delete", 0));
        // Delete moves the selection back to the cell that was just filled.
        assertEquals(start, screen.gameState.getSelectedCell());
        Headless.run(screen::goBack);
        AppFiles.puzzleHandle("navkeys").delete();
    }
}
