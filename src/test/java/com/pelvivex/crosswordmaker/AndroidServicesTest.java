/*
 * Runs the Android launcher under Robolectric and checks what its shares send. Each test starts a
 * launcher that records URI grants and triggers a share. It then pops the chooser the launcher
 * started and unwraps the ACTION_SEND inside. File shares must stream the file's bytes through a
 * content URI and grant them to the receiver, and the app share carries text only.
 */
package com.pelvivex.crosswordmaker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest {

    /** The launcher as it runs, noting the URI grants it gives. */
    public static class GrantNotingLauncher extends AndroidLauncher {
        /**
         * Each grant is kept as package, URI and mode flags joined by spaces; the override below
         * records it instead of calling super, so no real grant is made and the test can match the
         * exact string.
         */
        final List<String> grants = new ArrayList<>();

        @Override
        public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            grants.add(toPackage + " " + uri + " " + modeFlags);
        }
    }

    private static GrantNotingLauncher start() {
        // Drives only create, not start or resume; the tests use the bridge and shareApp right
        // after it.
        return Robolectric.buildActivity(GrantNotingLauncher.class, new Intent(Intent.ACTION_MAIN)).create().get();
    }

    /** The share intent inside the chooser the activity started last. */
    private static Intent sharedIntent(AndroidLauncher activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // share; with none started it gives null and the next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    /** The chooser streams the file's bytes through the provider and grants them to the receiver. */
    private static void assertSharedAndReadBack(GrantNotingLauncher activity, FileHandle file, String mime) throws Exception {
        Intent share = sharedIntent(activity);
        assertEquals(mime, share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading through the resolver shows that the URI's provider serves the very file, byte
        // for byte.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(file.readBytes(), in.readAllBytes());
        }
        // The mode is the OR of both flags printed as one int, so a grant with only read, or with
        // any further flag, fails to match.
        assertTrue(activity.grants.contains("com.example.mail " + uri + " "
                + (Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    }

    @Test
    public void sharedFilesReadBackThroughTheProviderWithGrants() throws Exception {
        GrantNotingLauncher activity = start();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        // Lets a chooser intent resolve to com.example.mail, the package the grant check expects.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), mail);
        // The cast fails unless the launcher's create put an AndroidServices in the bridge.
        AndroidServices services = (AndroidServices) CrosswordGame.bridge;

        // The contents are arbitrary; they only have to come back unchanged through the provider.
        FileHandle puzzle = Gdx.files.local("crosswordmaker/temp/shared.puz");
        puzzle.writeBytes(new byte[]{0, 1, 'A', 'C', 'R', 'O', 'S', 'S', 0, 'D', 'O', 'W', 'N', 0}, false);
        FileHandle image = Gdx.files.local("crosswordmaker/temp/page.png");
        image.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, false);
        services.sharePuzzle(puzzle);
        assertSharedAndReadBack(activity, puzzle, "application/puz");
        services.shareImage(image);
        assertSharedAndReadBack(activity, image, "image/png");
        // One grant per share: a repeated grant, or one to a further package, would make this more
        // than 2.
        assertEquals(2, activity.grants.size());
    }

    @Test
    public void shareAppSendsTextWithTheStoreLink() {
        AndroidLauncher activity = start();
        CrosswordGame.shareApp();
        Intent share = sharedIntent(activity);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.pelvivex.crosswordmaker"));
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
