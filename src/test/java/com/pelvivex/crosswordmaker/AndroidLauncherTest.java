/*
 * Starts AndroidLauncher under Robolectric, once with a plain MAIN intent and twice with VIEW
 * intents for a file. The plain start must install the Android bridge, Google Play billing and
 * libGDX's Gdx.app and Gdx.files. A file whose bytes carry PuzzleIO's header is copied into the
 * app's temp folder as the game's pending file, and a file whose header is changed is rejected.
 */
package com.pelvivex.crosswordmaker;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.puzzle.io.PuzzleIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private AndroidLauncher start(Intent intent) {
        // Only onCreate runs; that is enough for the launcher to build the game and take the
        // intent.
        return Robolectric.buildActivity(AndroidLauncher.class, intent).create().get();
    }

    @Test
    public void launcherSetsUpBridgeBillingAndLibGdx() {
        AndroidLauncher activity = start(new Intent(Intent.ACTION_MAIN));
        assertTrue(CrosswordGame.bridge instanceof AndroidServices);
        CrosswordGame game = (CrosswordGame) activity.getApplicationListener();
        assertTrue(game.purchases instanceof PurchaseManagerGoogleBilling);
        assertSame(activity, Gdx.app);
        assertNotNull(Gdx.files);
        // A MAIN intent carries no file, so none is pending.
        assertFalse(game.hasPendingFileSet());
    }

    @Test
    public void viewIntentImportsAPuzzleAndRejectsOtherFiles() throws Exception {
        byte[] puz = new byte[64];
        // A zeroed 64-byte file with PuzzleIO.header copied from offset 2 is what the launcher
        // accepts as a puzzle.
        System.arraycopy(PuzzleIO.header, 0, puz, 2, PuzzleIO.header.length);
        File good = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.puz");
        Files.write(good.toPath(), puz);
        CrosswordGame game = (CrosswordGame) start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(good))).getApplicationListener();
        // The import is a byte-for-byte copy into the app's crosswordmaker/temp folder, not the
        // sent path.
        assertTrue(game.getPendingFile().file().getPath().contains("crosswordmaker/temp"));
        assertArrayEquals(puz, game.getPendingFile().readBytes());

        byte[] other = Arrays.copyOf(puz, puz.length);
        // Changing byte 5 makes the launcher reject the file, so no pending file is set.
        other[5] = 'x';
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "other.puz");
        Files.write(bad.toPath(), other);
        game = (CrosswordGame) start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(bad))).getApplicationListener();
        assertFalse(game.hasPendingFileSet());
    }
}
