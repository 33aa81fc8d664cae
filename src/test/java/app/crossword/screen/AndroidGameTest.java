/*
 * Robolectric builds the real Android launcher and takes its game, which is then created and
 * rendered on the headless libGDX so its screens can run without GL. Each test drives the UI by
 * clicking buttons found by label or style and then pumping frames through until, which also
 * drains Android's main looper so callbacks posted by the launcher arrive. The tests cover running
 * out of clue helps and winning searches back by watching, the shop's buy and restore failures,
 * and importing a file returned by the document picker.
 */
package app.crossword.screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.puzzle.io.PuzzleIO;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.pelvivex.crosswordmaker.AndroidLauncher;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import testsupport.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The game's screens as the Android launcher joins them: the picker, the rewarded ad and the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
    private AndroidLauncher activity;
    private CrosswordGame game;

    @Before
    public void launch() throws Exception {
        // ACTION_MAIN with create() makes the launcher's onCreate run, which is where the
        // application listener comes from.
        activity = Robolectric.buildActivity(AndroidLauncher.class, new Intent(Intent.ACTION_MAIN)).create().get();
        game = (CrosswordGame) activity.getApplicationListener();
        // Robolectric has no GL, so the launcher's game is created on the headless libGDX instead.
        Headless.start();
        Headless.run(game::create);
        // Every test starts from the main menu, so the loading screen must have finished first.
        until(() -> game.getScreen() instanceof MainMenuScreen);
    }

    /** Renders frames, running Android's main looper between them, until the condition holds. */
    private void until(Callable<Boolean> condition) throws Exception {
        // A 30 s deadline; a failure names the screen that was showing, which is usually where the
        // flow got stuck.
        long end = System.currentTimeMillis() + 30000;
        while (!Headless.call(() -> {
            game.render();
            // Any rate prompt is dismissed at once so that it cannot cover the screen the
            // condition is waiting for.
            if (game.getScreen() instanceof RateScreen) {
                ((RateScreen) game.getScreen()).goBack();
            }
            return condition.call();
        })) {
            // Idling the main looper lets results the launcher posts on the Android side reach the
            // game before the next frame.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + game.getScreen());
            }
            Thread.sleep(5);
        }
    }

    private Group screen() {
        return Headless.root((BaseScreen) game.getScreen());
    }

    private boolean shows(String text) {
        // Prefix match, so messages that go on after the expected words still count.
        return Headless.find(screen(), Label.class).stream().anyMatch(l -> l.getText().toString().startsWith(text));
    }

    private void click(String text) {
        // The button is looked up on the libGDX thread, and the click is then sent to it.
        Headless.click(Headless.call(() -> Headless.button(screen(), text)));
    }

    @Test
    public void watchInTheHelpLimitDialogGivesBackThreeSearches() throws Exception {
        click("New");
        until(() -> game.getScreen() instanceof EditorScreen);
        EditorScreen editor = (EditorScreen) game.getScreen();
        Headless.run(() -> {
            // TextField 2 is the word field; a word is needed for the clue search to run at all.
            Headless.find(screen(), TextField.class).get(2).setText("CAMEL");
            for (int i = 0; i < 5; i++) {
                // Five counted searches use up the allowance, matching the five successful
                // searches in AssetsTest, so the next search opens the limit dialog.
                editor.inputModel.countSearch();
            }
        });
        // The clue search is the second search button, under the count badge.
        Headless.click(Headless.call(() -> Headless.styled(screen(), "navi-search", 1)));
        until(() -> shows("You have run out of clue helps"));
        click("Watch");
        // Watching the ad restores three searches; the wait covers the reward arriving through the
        // launcher.
        until(() -> editor.inputModel.getRemainingSearches().equals("3"));
        // The count badge, a TextButton in the digit style, must show the same 3 as the model.
        assertEquals("3", Headless.call(() -> Headless.find(screen(), TextButton.class).stream()
                .filter(b -> b.getStyle() == AppFiles.wideSkin.get("digit", TextButton.TextButtonStyle.class))
                .findFirst().get().getText().toString()));
        // New created a workspace entry, which is removed so later runs start clean.
        Headless.run(() -> AppFiles.gameData.removePuzzle(AppFiles.gameData.getCurrentId()));
    }

    @Test
    public void shopBuyAndRestoreEndInTheirFailureMessages() throws Exception {
        Headless.click(Headless.call(() -> Headless.styled(screen(), "shop-small", 0)));
        until(() -> game.getScreen() instanceof IapScreen);
        click("Buy");
        until(() -> shows("The purchase failed. Please try later."));
        assertFalse(GameSettings.getInstance().isPro());
        click("Restore");
        until(() -> shows("The purchase restore failed. Please try later."));
        assertFalse(GameSettings.getInstance().isPro());
    }

    @Test
    public void importOpensThePickedPuzzleInThePuzzleScreen() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.puz");
        // The picker returns a file URI, so code2.puz is copied into the app cache where the
        // launcher can open it.
        Files.write(picked.toPath(), Headless.call(() -> Gdx.files.internal("code2.puz").readBytes()));
        Headless.click(Headless.call(() -> Headless.button(screen(), "Import")));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // Answering the picker intent as a success hands the file's URI to the launcher as though
        // the user had chosen it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        until(() -> game.getScreen() instanceof PuzzleScreen);
        // The title read straight from the file must be the one the opened game state holds.
        assertEquals(PuzzleIO.load(new DataInputStream(new FileInputStream(picked))).getTitle(),
                ((PuzzleScreen) game.getScreen()).gameState.getPuzzle().getTitle());
    }
}
