/*
 * Implements the platform bridge for Android: it shares files and the app link through chooser
 * intents, passes ad requests to an AdManager and starts the file picker on the launcher. Building
 * it also creates the AdManager, which starts loading ads, and installs a Google billing purchase
 * manager on the game. Share calls from the game thread are wrapped in runnables and moved to the
 * UI thread, where shareFile turns the file into a content uri through the FileProvider and
 * sendIntent grants access to that uri.
 */
package com.pelvivex.crosswordmaker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import java.util.List;

public class AndroidServices implements PlatformBridge {

    private final String storeUrl = "https://play.google.com/store/apps/details?id=com.pelvivex.crosswordmaker";

    AdManager adManager;

    public AndroidServices(AndroidLauncher activity, CrosswordGame app) {
        this.activity = activity;
        adManager = new AdManager(activity);

        // Assigned directly on the game object, so the purchase manager is in place before
        // initialize triggers create.
        app.purchases = new PurchaseManagerGoogleBilling(activity);
    }

    private AndroidLauncher activity;



    @Override
    public void sharePuzzle(FileHandle file) {
        activity.runOnUiThread(new SharePuzzleRunnable(this, file));
    }

    @Override
    public void showInterstitial(){
        adManager.showInterstitial();
    }

    @Override
    public boolean isAdFree() {
        // Always false, so CrosswordGame.isAdFree is false on Android.
        return false;
    }

    final void shareImageFile(FileHandle file){
        shareFile(file, "image/png");
    }

    @Override
    public void showRewardedAd(final ResultCallback callback) {
        adManager.showRewardedAd(callback);
    }

    @Override
    public void shareImage(final FileHandle file) {
        activity.runOnUiThread(new ShareImageRunnable(this, file));
    }

    void shareFile(FileHandle file, String mime) {
        // The authority must match the FileProvider registered for the app, and the file must lie
        // in a folder that provider exposes, or getUriForFile throws.
        Uri fileURI = FileProvider.getUriForFile(activity, "com.pelvivex.crosswordmaker.provider",
                file.file());
        sendIntent(fileURI, mime);
    }

    private void sendIntent(Uri uri, String mime) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType(mime);
        share.putExtra(Intent.EXTRA_SUBJECT, "Share the crossword with friends");
        share.putExtra(Intent.EXTRA_TEXT, "I have made a puzzle for you, with Crossword Maker" + " " + storeUrl);

        Intent chooser = Intent.createChooser(share, "Share the crossword with friends");

        // Each package that resolves the chooser intent is given read and write access to the uri,
        // because other apps cannot open a FileProvider content uri without a grant.
        List<ResolveInfo> resInfoList = activity.getPackageManager()
                .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(chooser);
    }

    @Override
    public void shareApp() {
        // Sends only text with the store link, so no uri or permission grant is needed.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Share the crossword maker APP with friends");
        share.putExtra(Intent.EXTRA_TEXT, "I have found a great APP to share with you Crossword Maker" + ": " + storeUrl);
        share.setType("text/plain");

        Intent chooser = Intent.createChooser(share, "Share the crossword with friends");

        activity.startActivity(chooser);
    }

    @Override
    public void pickFile(FileCallback cb) {
        // The launcher stores the callback and fires it from onActivityResult after the file is
        // imported.
        activity.pickFile(cb);
    }
}
