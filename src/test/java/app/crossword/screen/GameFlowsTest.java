/*
 * Plays whole user flows on one shared game: random words and quick random clues, long-press
 * paste, generating and sharing, play with reveals, resuming from My Puzzles up to the win, the
 * printable page and a corrupt file. Every test gets a mock PlatformBridge so shares are recorded
 * instead of leaving the app. Settings are read when each test instance is built, and cleanUp
 * restores them, deletes every recorded file and removes the editor's puzzle.
 */
package app.crossword.screen;

import app.crossword.core.util.FileUtils;
import app.puzzle.GameState;
import app.puzzle.io.PuzzleIO;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Clipboard;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.PlatformBridge;
import com.pelvivex.crosswordmaker.generator.WordDictionary;
import com.pelvivex.crosswordmaker.generator.WordListLoader;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import testsupport.Headless;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static testsupport.Headless.button;
import static testsupport.Headless.click;
import static testsupport.Headless.current;
import static testsupport.Headless.find;
import static testsupport.Headless.root;
import static testsupport.Headless.styled;
import static testsupport.Headless.touch;
import static testsupport.Headless.label;
import static testsupport.Headless.shows;
import static testsupport.Headless.texts;
import static testsupport.Headless.type;
import static testsupport.Headless.until;

/** Random word, paste, the result screen, the printable page, My Puzzles and play, as a user goes through them. */
public class GameFlowsTest {
    static CrosswordGame game;
    final GameSettings settings = GameSettings.getInstance();
    /**
     * JUnit builds a new instance for each test, so these hold the settings from before that test
     * for cleanUp to restore.
     */
    final int level = settings.getWordLevel();
    final boolean quick = settings.isQuickRandom();
    final boolean dictSource = settings.isClueSourceDictionary();
    final List<FileHandle> files = new ArrayList<>();
    int editorId;

    @BeforeClass
    public static void startGame() throws Exception {
        game = Headless.newGame();
    }

    @Before
    public void mockBridge() {
        CrosswordGame.bridge = mock(PlatformBridge.class);
    }

    @After
    public void cleanUp() {
        CrosswordGame.bridge = null;
        settings.setWordLevel(level);
        settings.setQuickRandom(quick);
        settings.setClueSourceDictionary(dictSource);
        files.forEach(FileHandle::delete);
        // editorId stays 0 unless newEditor ran, so tests that never opened the editor skip this.
        if (editorId > 0) {
            FileUtils.resolve(AppFiles.gameData.findPuzzle(editorId).getFilePath()).delete();
            AppFiles.gameData.removePuzzle(editorId);
        }
    }

    static Puzzle load(FileHandle file) throws Exception {
        try (DataInputStream in = new DataInputStream(file.read())) {
            return PuzzleIO.load(in);
        }
    }

    static char letterAt(Puzzle puzzle, GameState.Position p) {
        return puzzle.getCells()[p.y][p.x].getLetter();
    }

    EditorScreen newEditor() throws Exception {
        click(button(root(current(game, MainMenuScreen.class)), "New"));
        EditorScreen editor = current(game, EditorScreen.class);
        editorId = AppFiles.gameData.getCurrentId();
        return editor;
    }

    FileHandle sharedPuzzle(int calls) {
        ArgumentCaptor<FileHandle> file = ArgumentCaptor.forClass(FileHandle.class);
        // The mock is new for each test, so calls is the running total of shares in that test;
        // getValue is the file from the last one.
        verify(CrosswordGame.bridge, times(calls)).sharePuzzle(file.capture());
        files.add(file.getValue());
        return file.getValue();
    }

    @Test
    public void randomWordIsOfTheLevelListQuickRandomFillsItsClueAndLongPressPastesTheClipboard() throws Exception {
        settings.setWordLevel(2);
        settings.setQuickRandom(false);
        // Quick random off means the random button fills only the word; the dictionary source off
        // selects the list that the assert then loads.
        settings.setClueSourceDictionary(false);
        EditorScreen editor = newEditor();
        TextField word = find(root(editor), TextField.class).get(2);
        TextField clue = find(root(editor), TextField.class).get(3);
        // Style index 0 is the random word button; index 1 is the clue search.
        ImageButton random = styled(root(editor), "navi-search", 0);
        click(random);
        until(game, () -> !word.getText().isEmpty());
        assertTrue(word.getText(), new WordListLoader(2, false).getWords().contains(word.getText()));
        assertEquals("", clue.getText());

        // With quick random on, the same button also picks one of the dictionary clues for the
        // word.
        settings.setQuickRandom(true);
        click(random);
        until(game, () -> !clue.getText().isEmpty());
        assertTrue(clue.getText(), WordDictionary.findClues(word.getText()).contains(clue.getText()));

        // The headless app has no clipboard: Gdx.app answers with one while the long press is pending.
        Clipboard clipboard = mock(Clipboard.class);
        when(clipboard.getContents()).thenReturn("Sweet stuff from bees");
        Application withClipboard = mock(Application.class, delegatesTo(Gdx.app));
        doReturn(clipboard).when(withClipboard).getClipboard();
        Headless.run(() -> {
            Gdx.app = withClipboard;
            touch(clue, InputEvent.Type.touchDown);
        });
        // The long press fires after 1.1 s on the libGDX thread; Headless.run sets the real Gdx.app again.
        verify(clipboard, timeout(10000)).getContents();
        // Releasing the press ends the touch and leaves the paste dialog open for the Paste
        // button.
        Headless.run(() -> touch(clue, InputEvent.Type.touchUp));
        click(button(root(editor), "Paste"));
        assertEquals("Sweet stuff from bees", clue.getText());
        assertTrue(texts(root(editor)).contains("Sweet stuff from bees"));
        click(styled(root(editor), "navi-left", 0));
        current(game, MainMenuScreen.class);
    }

    @Test
    public void resultSharesAndPlaysThePuzzleAndMyPuzzlesSharesItClearedAndResumesItUpToTheWin() throws Exception {
        EditorScreen editor = newEditor();
        String title = "Flows" + editorId;
        // The title is made from the editor id so the .puz name is unique and cleanUp can find its
        // entry.
        type(editor, 0, title);
        String[] items = {"CAT", "Pet", "TOAD", "Hops", "DOG", "Barks", "GOAT", "Kid", "ACT", "Play"};
        for (int i = 0; i < items.length; i += 2) {
            if (i > 0) {
                click(styled(root(editor), "next", 0));
            }
            type(editor, 2, items[i]);
            type(editor, 3, items[i + 1]);
        }
        click(button(root(editor), "Done"));
        PuzzleResultScreen result = current(game, PuzzleResultScreen.class);
        FileHandle puz = AppFiles.puzzleHandle(title);
        files.add(puz);

        click(styled(root(result), "share-orange", 0));
        FileHandle shared = sharedPuzzle(1);
        // Sharing sends a separate copy, not the saved file, that still carries the same title.
        assertNotEquals(puz.file(), shared.file());
        assertEquals(title, load(shared).getTitle());

        click(styled(root(result), "next-orange", 0));
        PuzzleScreen play = current(game, PuzzleScreen.class);
        // Play opens the saved file itself, so reveals and entries made there land in it.
        assertEquals(puz.file(), play.puzzleHandle.file());
        GameState.Position start = play.gameState.getSelectedCell();
        char letter = play.gameState.getGrid()[start.y][start.x].getSolution();
        click(button(play.keyboard, String.valueOf(letter)));
        // Read after typing, when the selection has moved into the word; word[1] is expected to be
        // the cell that is now selected.
        GameState.Position[] word = play.gameState.getWordCells();
        // Reveals after a pause, and after the printable page, are saved when the board is hidden.
        Headless.run(() -> {
            game.pause();
            game.resume();
        });
        click(styled(root(play), "keyboard-menu", 0));
        Group menu = root(play).findActor("table_menu");
        click(button(menu, "Letter"));
        click(button(menu, "Image"));
        // The Letter reveal of word[1] must already be in the file once the printable page hides
        // the board.
        assertEquals(play.gameState.getGrid()[word[1].y][word[1].x].getSolution(), letterAt(load(puz), word[1]));
        Headless.run(current(game, ResultScreen.class)::goBack);
        click(button(menu, "Word"));
        click(styled(root(play), "navi-left", 0));
        click(styled(root(current(game, EditorScreen.class)), "navi-left", 0));

        click(button(root(current(game, MainMenuScreen.class)), "My Puzzles"));
        CrosswordListScreen list = current(game, CrosswordListScreen.class);
        Group row = label(list, title).getParent();
        click(styled(row, "share", 0));
        // The copy shared from the list has its entries blanked, while the saved file keeps the
        // typed letter.
        assertEquals(' ', letterAt(load(sharedPuzzle(2)), start));
        assertEquals(letter, letterAt(load(puz), start));
        Puzzle saved = load(puz);
        for (GameState.Position p : word) {
            // The Word reveal filled every cell of that word in the saved file.
            assertEquals(play.gameState.getGrid()[p.y][p.x].getSolution(), letterAt(saved, p));
        }

        click(styled(row, "next", 0));
        PuzzleScreen resumed = current(game, PuzzleScreen.class);
        assertEquals(letter, resumed.gameState.getGrid()[start.y][start.x].getLetter());
        Headless.run(() -> {
            for (Cell[] cells : resumed.gameState.getGrid()) {
                for (Cell cell : cells) {
                    if (cell != null) {
                        cell.setLetter(cell.getSolution());
                    }
                }
            }
            // Every cell but the first is filled, so the win must wait for that last letter.
            resumed.gameState.getGrid()[start.y][start.x].setLetter(' ');
            resumed.gameState.selectCell(start);
        });
        assertFalse(shows(root(resumed), AppFiles.atlas.findRegion("win-dialog")));
        click(button(resumed.keyboard, String.valueOf(letter)));
        assertTrue(shows(root(resumed), AppFiles.atlas.findRegion("win-dialog")));
        // The win is saved to disk as well, so the reloaded file passes checkSolved.
        assertTrue(load(puz).checkSolved());
        Headless.run(resumed::goBack);
        current(game, MainMenuScreen.class);
    }

    @Test
    public void resultImageButtonOpensThePrintablePageThatSharesAPng() throws Exception {
        FileHandle code2 = Gdx.files.internal("code2.puz");
        Puzzle puzzle = load(code2);
        MainMenuScreen menu = current(game, MainMenuScreen.class);
        Headless.run(() -> {
            // The result screen is pushed with code2.puz and an empty generator puzzle so that
            // only its image button is tested.
            menu.pushScreen(new PuzzleResultScreen(game, puzzle, code2, new com.pelvivex.crosswordmaker.generator.Puzzle()));
        });
        click(styled(root(current(game, PuzzleResultScreen.class)), "image-orange", 0));
        ResultScreen page = current(game, ResultScreen.class);
        assertTrue(texts(root(page)).contains(puzzle.getTitle()));

        click(button(root(page), "Share"));
        ArgumentCaptor<FileHandle> png = ArgumentCaptor.forClass(FileHandle.class);
        verify(CrosswordGame.bridge).shareImage(png.capture());
        files.add(png.getValue());
        assertTrue(png.getValue().name().endsWith(".png"));
        // Bytes 1 to 3 of a PNG signature spell PNG, so this checks the shared file is a real PNG
        // and not only named like one.
        assertEquals("PNG", new String(png.getValue().readBytes(), 1, 3));
        click(button(root(page), "Back"));
        current(game, MainMenuScreen.class);
    }

    @Test
    public void aTruncatedPuzzleShowsTheCorruptMessageWhoseBackLeaves() throws Exception {
        FileHandle cut = FileUtils.resolve("crosswordmaker/temp/cut.puz");
        files.add(cut);
        // The first 100 bytes of a valid puzzle, cut short, make loading fail.
        cut.writeBytes(java.util.Arrays.copyOf(Gdx.files.internal("code2.puz").readBytes(), 100), false);
        MainMenuScreen menu = current(game, MainMenuScreen.class);
        Headless.run(() -> menu.pushScreen(new PuzzleScreen(game, AppFiles.skin, cut, app.crossword.ui.RevealMode.NO_REVEAL)));
        PuzzleScreen play = current(game, PuzzleScreen.class);
        // The corrupt message replaces the board as the first label, and its Back button returns
        // to the main menu.
        assertTrue(texts(root(play)).get(0).startsWith("It's awkward! This puzzle is corrupt."));
        click(button(root(play), "Back"));
        current(game, MainMenuScreen.class);
    }
}
