// Stand-in for androidx.core.content.FileProvider: shares the files under the app's files folder as
// content://<authority>/files/<relative path> URIs, and opens them for the app that receives them.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String FILES = "files";

    /** Throws IllegalArgumentException for a file outside the app's files folder. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = relativePath(context, file);
        if (path == null) {
            throw new IllegalArgumentException("Not under the files folder: " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath(FILES)
                .appendEncodedPath(Uri.encode(path, "/")).build();
    }

    /** The path of the file below the files folder, or null when it lies outside. */
    private static String relativePath(Context context, File file) {
        try {
            String root = context.getFilesDir().getCanonicalPath() + File.separator;
            String path = file.getCanonicalPath();
            return path.startsWith(root) ? path.substring(root.length()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String prefix = "/" + FILES + "/";
        String path = uri.getPath();
        File file = path.startsWith(prefix) ? new File(getContext().getFilesDir(), path.substring(prefix.length())) : null;
        if (file == null || relativePath(getContext(), file) == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
