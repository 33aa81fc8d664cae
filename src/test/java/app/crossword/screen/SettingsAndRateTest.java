/*
 * Drives the settings screen and the rate prompt through one headless game, then checks
 * RatingPrompt's counting rules on their own. launch() seeds the stored preferences, clears the
 * GameSettings singleton and creates the game once. The game is held in a static field, and the
 * tests run in name order, each starting on the screen the one before left. Test c sets the
 * options, reopens the screen as after a restart, and finally clicks the changed boxes back. The
 * last test works on a separate preference store, so its counters never touch the game's.
 */
package app.crossword.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.generator.RatingPrompt;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import testsupport.Headless;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static testsupport.Headless.button;
import static testsupport.Headless.click;
import static testsupport.Headless.current;
import static testsupport.Headless.find;
import static testsupport.Headless.root;
import static testsupport.Headless.styled;

/** Settings and the rate prompt; the launch (a...) must run first, as it sees the prompt that create() brings up. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsAndRateTest {
    /**
     * Created once in launch(); its current screen passes from one test to the next.
     */
    static CrosswordGame game;

    static Preferences prefs(String name) {
        // Gdx.app is read on the next line, so the headless backend is started first; the call is
        // repeated by every caller of this method.
        Headless.start();
        return Gdx.app.getPreferences(name);
    }

    /** Drops the GameSettings singleton, so the next use reads the stored preferences as a new launch does. */
    static void freshSettings() throws Exception {
        // Nulling the static field makes the next getInstance() build new settings from the stored
        // preferences; otherwise the earlier cached values would stay in use.
        Field f = GameSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Default settings and a rate prompt due on this launch's check (the 4th). */
    @BeforeClass
    public static void launch() throws Exception {
        Preferences p = prefs("crosswordmaker-setting");
        // Clearing drops values left by earlier runs, so only the three keys below are set.
        p.clear();
        p.putLong("dateFirstLaunch", System.currentTimeMillis());
        // With three checks already counted, the check create() makes is the fourth, which test d
        // shows is due; a first launch of now keeps the 36-hour rule from being the trigger.
        p.putInteger("judgeCount", 3);
        p.flush();
        // Must run before create(), so the game reads the just-cleared settings and not an
        // instance built earlier in the same JVM.
        freshSettings();
        Headless.run(() -> {
            game = new CrosswordGame();
            game.create();
        });
    }

    static CheckBox box(BaseScreen screen, String text) {
        // Matches the label exactly; if no box has that text, get() throws and the test fails.
        return find(root(screen), CheckBox.class).stream()
                .filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }

    @Test
    public void aDuePromptShowsAtLaunchAndRateOpensTheStorePage() throws Exception {
        RateScreen rate = current(game, RateScreen.class);
        // The seeded 3 became 4, so create() ran the prompt check exactly once.
        assertEquals(4, prefs("crosswordmaker-setting").getInteger("judgeCount", 0));
        Net net = mock(Net.class);
        Application app = Gdx.app;
        Net real = Gdx.net;
        // Gdx.app is swapped for a mock that reports Android, and Gdx.net for a mock that records
        // openURI, so the Rate click opens nothing real.
        Gdx.app = mock(Application.class);
        when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Android);
        Gdx.net = net;
        try {
            click(button(root(rate), "Rate"));
        } finally {
            Gdx.app = app;
            Gdx.net = real;
        }
        // The store page for the app's package id is what Rate must open.
        verify(net).openURI("https://play.google.com/store/apps/details?id=com.pelvivex.crosswordmaker");
        assertTrue(prefs("crosswordmaker-setting").getBoolean("isRated", false));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void bLikeOpensThePromptAndLaterDeclines() throws Exception {
        // The first "like-small" button on the main menu brings up the prompt on demand, not as a
        // due check.
        click(styled(root(current(game, MainMenuScreen.class)), "like-small", 0));
        click(button(root(current(game, RateScreen.class)), "Later"));
        // One click on Later counts as one decline.
        assertEquals(1, prefs("crosswordmaker-setting").getInteger("declinedCount", 0));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void cSettingsScreenStoresEachOptionAndShowsItOnTheNextLaunch() throws Exception {
        click(styled(root(current(game, MainMenuScreen.class)), "settings-small", 0));
        SettingsScreen screen = current(game, SettingsScreen.class);
        // The first three boxes are on by default, so clicking turns them off; the last three are
        // choices in their groups and turn on.
        String[] toggled = {"Show Errors", "Skip Completed Letters", "Swipe to highlighted char automatically",
                "Kid", "Dictionary", "Enable Quick Random"};
        for (String text : toggled) {
            click(box(screen, text));
        }
        GameSettings s = GameSettings.getInstance();
        assertFalse(s.isShowErrors() || s.isSkipCompletedLetters() || s.isAutoSwipeHighlight());
        // Choosing Kid gives word level 2.
        assertTrue(s.getWordLevel() == 2 && s.isClueSourceDictionary() && s.isQuickRandom());
        Preferences p = prefs("crosswordmaker-setting");
        assertFalse(p.getBoolean("showErrors", true) || p.getBoolean("skipCompletedLetters", true)
                || p.getBoolean("autoSwipeHighlight", true));
        assertEquals(2, p.getInteger("wordLevel", 1));
        assertTrue(p.getBoolean("clueSourceDictionary", false) && p.getBoolean("isQuickRandom", false));

        // navi-left returns to the main menu; clearing the singleton then makes the reopened
        // screen read the stored values, as on a new launch.
        click(styled(root(screen), "navi-left", 0));
        freshSettings();
        click(styled(root(current(game, MainMenuScreen.class)), "settings-small", 0));
        screen = current(game, SettingsScreen.class);
        for (String text : toggled) {
            // Only toggled[3] to toggled[5] (Kid, Dictionary, Quick Random) should show as
            // checked; the label names any box that differs.
            assertEquals(text, text.equals(toggled[3]) || text.equals(toggled[4]) || text.equals(toggled[5]),
                    box(screen, text).isChecked());
        }
        // The other choices in the Kid and Dictionary groups must show as unchecked.
        assertFalse(box(screen, "2nd language").isChecked() || box(screen, "Puzzles").isChecked());
        // Native stores word level 0 at once, with no need to leave the screen.
        click(box(screen, "Native"));
        assertEquals(0, p.getInteger("wordLevel", 1));
        click(box(screen, "2nd language"));
        click(box(screen, "Puzzles"));
        assertEquals(1, p.getInteger("wordLevel", 0));
        // Choosing Puzzles turns the dictionary clue source off in the stored preferences.
        assertFalse(p.getBoolean("clueSourceDictionary", true));
        for (String text : new String[]{toggled[0], toggled[1], toggled[2], toggled[5]}) {
            click(box(screen, text)); // back to the defaults for the other tests
        }
        click(styled(root(screen), "navi-left", 0));
    }

    @Test
    public void promptIsDueOnTheFourthCheckOrAfter36HoursNotWhenRatedAndResetsAfterTwoDeclines() {
        // Uses its own preference name, so the game's store and its counters stay as the earlier
        // tests left them.
        Preferences p = prefs("crosswordmaker-rating-test");
        p.clear();
        RatingPrompt prompt = new RatingPrompt(p);
        // The first three checks are counted but not due.
        for (int check = 1; check <= 3; check++) {
            assertFalse(prompt.shouldShowPrompt());
        }
        assertTrue(prompt.shouldShowPrompt());

        // A second decline resets the counters; the zero sum expects both declinedCount and
        // judgeCount back at 0.
        prompt.onDeclined();
        prompt.onDeclined();
        // After the reset, counting starts again, so neither of the next two checks is due.
        assertFalse(prompt.shouldShowPrompt());
        assertEquals(0, p.getInteger("declinedCount", -1) + p.getInteger("judgeCount", -1));
        assertFalse(prompt.shouldShowPrompt());

        // A first launch set back by 36 h (129,600,000 ms) makes the prompt due, even though fewer
        // than four checks have been counted.
        p.putLong("dateFirstLaunch", System.currentTimeMillis() - 36 * 3600 * 1000L);
        assertTrue(new RatingPrompt(p).shouldShowPrompt());

        // Once rated, even the backdated launch no longer makes the prompt due; judgeCount is
        // pinned at 2.
        new RatingPrompt(p).markRated();
        assertFalse(new RatingPrompt(p).shouldShowPrompt());
        assertEquals(2, p.getInteger("judgeCount", 0));
    }
}
