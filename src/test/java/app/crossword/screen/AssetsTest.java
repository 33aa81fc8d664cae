/*
 * One game is started for the whole class through an incoming file, so LoadingScreen loads the
 * shipped assets and then opens that puzzle. Later tests reuse the same game and go back to the
 * main menu after each flow. The helpers render frames until labels appear and return from screens
 * on the libGDX thread. Dialogs are checked by their label texts and by the atlas regions they
 * show, and the dictionary test checks the word lists against the clue folders.
 */
package app.crossword.screen;

import app.puzzle.io.PuzzleIO;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Clipboard;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;
import com.pelvivex.crosswordmaker.generator.WordDictionary;
import com.pelvivex.crosswordmaker.generator.WordListLoader;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import testsupport.Headless;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static testsupport.Headless.button;
import static testsupport.Headless.click;
import static testsupport.Headless.current;
import static testsupport.Headless.find;
import static testsupport.Headless.root;
import static testsupport.Headless.styled;
import static testsupport.Headless.shows;
import static testsupport.Headless.texts;
import static testsupport.Headless.type;

/**
 * The shipped skins, atlas, word lists, dictionary and code2.puz, as the game loads and shows them.
 * Run by name: importedPuzzle... leaves the puzzle that the loading opened, so the later screen tests start at the
 * main menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AssetsTest {
    static CrosswordGame game;
    static PuzzleScreen imported;

    /** Starts the game with code2.puz as a file sent by another app, so LoadingScreen loads the assets and opens it. */
    @BeforeClass
    public static void start() throws Exception {
        Headless.run(() -> {
            game = new CrosswordGame();
            // The pending file is set before create so the loading screen opens it as soon as the
            // assets are ready.
            game.setPendingFile(copyOfCode2(AppFiles.newTempPuzzleHandle()));
            game.create();
        });
        imported = current(game, PuzzleScreen.class);
    }

    static FileHandle copyOfCode2(FileHandle to) {
        Gdx.files.internal("code2.puz").copyTo(to);
        return to;
    }

    static BaseScreen shown() {
        return (BaseScreen) game.getScreen();
    }

    /** Renders until count labels of the screen match. */
    static void waitFor(BaseScreen screen, Predicate<String> match, int count) throws Exception {
        // A 10 s deadline; the assertion message lists every label shown, which makes a wrong
        // dialog easy to spot.
        long end = System.currentTimeMillis() + 10000;
        // Counts matching labels, not just one, because each search leaves its clue choice dialog
        // open: after the third search three "Select the clue you like" labels must be present.
        while (texts(root(screen)).stream().filter(match).count() < count) {
            assertTrue("not shown: " + texts(root(screen)), System.currentTimeMillis() < end);
            Headless.run(game::render);
            Thread.sleep(5);
        }
    }

    static void back(BaseScreen screen) {
        Headless.run(screen::goBack);
    }

    @Test
    public void importedPuzzleOpensAfterLoadingAndItsMenuAsksForFairPlay() throws Exception {
        assertNotNull(AppFiles.skin);
        assertNotNull(AppFiles.compactSkin);
        assertNotNull(AppFiles.wideSkin);
        // 8 is the left border of the button-menu nine-patch; the check proves the atlas split
        // data was loaded, not only the image.
        assertEquals(8, AppFiles.atlas.createPatch("button-menu").getLeftWidth(), 0);
        // Clue labels take the form "(Across) n. text", so this also confirms that code2.puz was
        // parsed.
        assertTrue(texts(root(imported)).contains("(Across) 1. Twinkler in the night sky"));

        click(styled(root(imported), "keyboard-menu", 0));
        Table menu = root(imported).findActor("table_menu");
        click(button(menu, "Puzzle"));
        // A puzzle that arrived from another app gets the fair-play message instead of a reveal.
        assertTrue(texts(root(imported)).stream().anyMatch(t -> t.startsWith("You are playing a crossword from your friends")));
        back(imported);
    }

    @Test
    public void ownPuzzleMenuOpensThePrintablePageAndRevealShowsTheWinImage() throws Exception {
        FileHandle own = copyOfCode2(AppFiles.puzzleHandle("assets-own"));
        PuzzleScreen screen = Headless.call(() -> {
            // A copy saved under the app's own puzzle folder counts as the user's own, unlike the
            // imported one.
            shown().pushScreen(new PuzzleScreen(game, AppFiles.skin, own));
            return (PuzzleScreen) game.getScreen();
        });

        click(styled(root(screen), "keyboard-menu", 0));
        click(button(root(screen).findActor("table_menu"), "Image"));
        ResultScreen page = current(game, ResultScreen.class);
        assertTrue(texts(root(page)).contains("Preview"));
        back(page);
        click(styled(root(screen), "keyboard-menu", 0));
        Table menu = root(screen).findActor("table_menu");
        click(button(menu, "Puzzle"));
        // For an own puzzle the Puzzle entry reveals the whole grid at once and shows the win
        // image.
        assertTrue(shows(root(screen), AppFiles.atlas.findRegion("win-dialog")));
        back(screen);
    }

    @Test
    public void mainMenuOpensEveryScreenAndTheResultScreenOpens() throws Exception {
        for (String style : new String[]{"settings-small", "shop-small", "like-small"}) {
            click(styled(root(current(game, MainMenuScreen.class)), style, 0));
            // Maps each main menu icon style to the screen it must open: settings, shop, or rate
            // for the like icon.
            Class<? extends BaseScreen> type = style.startsWith("settings") ? SettingsScreen.class
                    : style.startsWith("shop") ? IapScreen.class : RateScreen.class;
            back(current(game, type));
        }
        click(button(root(current(game, MainMenuScreen.class)), "New"));
        EditorScreen editor = current(game, EditorScreen.class);
        back(editor);
        click(button(root(current(game, MainMenuScreen.class)), "My Puzzles"));
        CrosswordListScreen list = current(game, CrosswordListScreen.class);
        // The list shows this icon region, which the test uses to confirm that the wide skin is in
        // use there.
        assertTrue(shows(root(list), AppFiles.wideSkin.getRegion("iconx2bsmall")));
        back(list);

        Headless.run(() -> {
            try {
                app.puzzle.model.Puzzle p = PuzzleIO.load(new DataInputStream(Gdx.files.internal("code2.puz").read()));
                // The result screen is pushed directly on the main menu with an empty generator
                // puzzle, so it is checked apart from the editor.
                shown().pushScreen(new PuzzleResultScreen(game, p, Gdx.files.internal("code2.puz"),
                        new com.pelvivex.crosswordmaker.generator.Puzzle()));
            } catch (Exception e) {
                // Any failure while loading or pushing is turned into a test failure instead of
                // being lost on the render thread.
                throw new AssertionError(e);
            }
        });
        back(current(game, PuzzleResultScreen.class));
    }

    @Test
    public void searchesInTheEditorShowTheMessageClueChoiceAndHelpLimitDialogs() throws Exception {
        click(button(root(current(game, MainMenuScreen.class)), "New"));
        EditorScreen editor = current(game, EditorScreen.class);
        TextField word = find(root(editor), TextField.class).get(2);
        Headless.run(() -> word.setText("HO"));
        ImageButton search = styled(root(editor), "navi-search", 1);
        click(search);
        // Two letters are below the three-letter minimum, so no search runs and no count is used.
        waitFor(editor, "Input at least 3 letters to search."::equals, 1);

        Headless.run(() -> word.setText("honey"));
        for (int i = 1; i <= 5; i++) {
            click(search);
            waitFor(editor, "Select the clue you like"::equals, i);
        }
        // HONEY has two clues in the dictionary, as the last test asserts, so the choice list
        // holds two items.
        assertEquals(2, find(root(editor), List.class).get(0).getItems().size);
        click(search);
        // The sixth search goes over the five allowed and gets the limit dialog in place of a clue
        // choice.
        waitFor(editor, t -> t.startsWith("You have run out of clue helps"), 1);
        back(editor);
    }

    @Test
    public void pasteDialogQuotesTheClipboard() {
        Clipboard clipboard = mock(Clipboard.class);
        when(clipboard.getContents()).thenReturn("Sweet stuff from bees");
        Table dialog = Headless.call(() -> {
            Application app = Gdx.app;
            // The real app is swapped for a mock only while the dialog is built, and the finally
            // block puts it back so later rendering is unaffected.
            Gdx.app = mock(Application.class);
            when(Gdx.app.getClipboard()).thenReturn(clipboard);
            try {
                return Dialogs.createPasteDialog((yes, value) -> { });
            } finally {
                Gdx.app = app;
            }
        });
        // The dialog quotes the clipboard text in double quotes, and offers two buttons.
        assertTrue(texts(dialog).get(0).contains("\"Sweet stuff from bees\""));
        assertEquals(2, find(dialog, TextButton.class).size());
    }

    @Test
    public void everyWordOfEachListHasCluesInBothFolders() {
        // Covers both levels and both word sources, and for each list checks every word against
        // both clue folders.
        for (int level = 1; level <= 2; level++) {
            for (boolean dictSource : new boolean[]{true, false}) {
                ArrayList<String> words = new WordListLoader(level, dictSource).getWords();
                assertFalse(words.isEmpty());
                for (boolean useClues : new boolean[]{true, false}) {
                    WordDictionary.setUseClues(useClues);
                    for (String w : words) {
                        assertNotNull(w + " in " + WordDictionary.getFolder(), WordDictionary.findClues(w));
                    }
                }
            }
        }
        // setUseClues is static, so it is set back to true for the other tests and for the HONEY
        // check that follows.
        WordDictionary.setUseClues(true);
        assertEquals(2, WordDictionary.findClues("HONEY").size());
    }
}
