package app.crossword.screen;

import app.crossword.core.util.FileUtils;
import app.crossword.ui.RevealMode;
import app.puzzle.GameState;
import app.puzzle.io.PuzzleIO;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The editor, the workspace and My Puzzles, driven through the game as create() starts it. */
public class EditorScreenTest {
    static CrosswordGame game;

    @BeforeClass
    public static void startGame() throws Exception {
        Headless.start();
        Headless.run(() -> {
            game = new CrosswordGame();
            game.create();
        });
        current(MainMenuScreen.class);
    }

    /** Renders frames until the game shows a screen of the type; a due rate prompt is left with Back. */
    static <T extends BaseScreen> T current(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Screen s = Headless.call(() -> {
                game.render();
                return game.getScreen();
            });
            if (type.isInstance(s)) {
                return type.cast(s);
            }
            if (s instanceof RateScreen) {
                Headless.run(((RateScreen) s)::goBack);
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no " + type.getSimpleName() + ", shown: " + game.getScreen());
    }

    static <T> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (Actor child : root.getChildren()) {
            if (child instanceof Group) {
                found.addAll(find((Group) child, type));
            } else if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    static Group root(BaseScreen screen) {
        return screen.getStage().getRoot();
    }

    static TextButton button(BaseScreen screen, String text) {
        return find(root(screen), TextButton.class).stream()
                .filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }

    static ImageButton styled(Group group, String style) {
        ImageButton.ImageButtonStyle st = AppFiles.wideSkin.get(style, ImageButton.ImageButtonStyle.class);
        return find(group, ImageButton.class).stream().filter(b -> b.getStyle() == st).findFirst().get();
    }

    static Label label(BaseScreen screen, String text) {
        return find(root(screen), Label.class).stream()
                .filter(l -> l.getText().toString().equals(text)).findFirst().orElse(null);
    }

    static void click(Actor actor) {
        Headless.run(() -> Headless.click(actor));
    }

    /** Types into field i of the editor (0 title, 1 size, 2 word, 3 clue) key by key. */
    static void type(BaseScreen screen, int i, String text) {
        Headless.run(() -> {
            TextField field = find(root(screen), TextField.class).get(i);
            field.setText("");
            field.getStage().setKeyboardFocus(field);
            for (char c : text.toCharArray()) {
                field.getStage().keyTyped(c);
            }
        });
    }

    static EditorScreen newPuzzle(String titlePrefix, String... wordsAndClues) throws Exception {
        click(button(current(MainMenuScreen.class), "New"));
        EditorScreen editor = current(EditorScreen.class);
        type(editor, 0, titlePrefix + AppFiles.gameData.getCurrentId());
        for (int i = 0; i < wordsAndClues.length; i += 2) {
            if (i > 0) {
                click(styled(root(editor), "next"));
            }
            type(editor, 2, wordsAndClues[i]);
            type(editor, 3, wordsAndClues[i + 1]);
            current(EditorScreen.class);
        }
        return editor;
    }

    @Test
    public void newPuzzleIsSavedReopenedListedAndDeleted() throws Exception {
        EditorScreen editor = newPuzzle("Joins", "CAT", "Pet", "DOG", "Barks");
        int id = AppFiles.gameData.getCurrentId();
        String title = "Joins" + id;
        click(styled(root(editor), "navi-left"));
        current(MainMenuScreen.class);
        PuzzleSummary saved = Workspace.load().findPuzzle(id);
        assertEquals(title, saved.getTitle());
        FileHandle json = FileUtils.resolve(saved.getFilePath());
        assertTrue(json.exists());

        click(button(current(MainMenuScreen.class), "My Puzzles"));
        CrosswordListScreen list = current(CrosswordListScreen.class);
        click(styled(label(list, title).getParent(), "edit"));
        EditorScreen reopened = current(EditorScreen.class);
        assertEquals("CAT", find(root(reopened), TextField.class).get(2).getText());
        assertTrue(label(reopened, "DOG") != null && label(reopened, "Barks") != null);
        click(styled(root(reopened), "navi-left"));

        click(button(current(MainMenuScreen.class), "My Puzzles"));
        list = current(CrosswordListScreen.class);
        click(styled(label(list, title).getParent(), "delete"));
        assertNull(label(current(CrosswordListScreen.class), title));
        assertNull(Workspace.load().findPuzzle(id));
        json.delete();
        click(styled(root(list), "navi-left"));
    }

    @Test
    public void doneNeedsFiveWordsThenSavesThePuzAndShowsTheResult() throws Exception {
        EditorScreen editor = newPuzzle("Gen", "CAT", "Pet", "TOAD", "Hops", "DOG", "Barks", "GOAT", "Kid");
        String title = "Gen" + AppFiles.gameData.getCurrentId();
        click(button(editor, "Done"));
        assertTrue(label(current(EditorScreen.class), "You have to input at least 5 words to generate a crossword.") != null);
        click(button(editor, "OK"));
        click(styled(root(editor), "next"));
        type(editor, 2, "ACT");
        type(editor, 3, "Play");
        click(button(editor, "Done"));
        PuzzleResultScreen result = current(PuzzleResultScreen.class);
        FileHandle puz = AppFiles.puzzleHandle(title);
        assertTrue(puz.exists());
        click(styled(root(result), "navi-left"));
        click(styled(root(current(EditorScreen.class)), "navi-left"));
        puz.delete();
        FileUtils.resolve(AppFiles.gameData.getCurrentPuzzle().getFilePath()).delete();
        AppFiles.gameData.removePuzzle(AppFiles.gameData.getCurrentId());
    }

    @Test
    public void keyboardKeysReachTheBoard() throws Exception {
        CrosswordGrid grid = new CrosswordGrid(9, 9, '*', 5000,
                new ArrayList<>(Arrays.asList("CAT", "Pet", "TOAD", "Hops", "DOG", "Barks")));
        grid.generate(2f, 2, false);
        PuzzleIO.save(PuzzleFactory.build(grid), AppFiles.puzzleFile("navkeys"));
        Headless.run(() -> game.pushScreen(new PuzzleScreen(game, AppFiles.skin, AppFiles.puzzleHandle("navkeys"), RevealMode.NO_REVEAL)));
        PuzzleScreen screen = current(PuzzleScreen.class);
        GameState.Position start = screen.game2.getSelectedCell();
        click(button(screen, "Q"));
        assertEquals('Q', screen.game2.getGrid()[start.y][start.x].getLetter());
        assertNotEquals(start, screen.game2.getSelectedCell());
        click(styled(screen.clueList, "keyboard-delete"));
        assertEquals(start, screen.game2.getSelectedCell());
        Headless.run(screen::goBack);
        AppFiles.puzzleHandle("navkeys").delete();
    }
}
