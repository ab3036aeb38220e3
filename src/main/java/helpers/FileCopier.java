// file_selector: copies a picked content Uri into the app's cache and returns the copy's path.
package helpers;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
    private FileCopier() {
    }

    /** Throws IllegalArgumentException for a name that would leave the cache folder. */
    public static String copyToCache(Activity activity, Uri uri) throws IOException {
        // If the provider gives no name, the Uri's last path segment is used, and "file" if that
        // is missing too.
        String name = displayName(activity, uri);
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        }
        // A new folder for each call, named with nanoTime, keeps two picks with the same name from
        // overwriting each other.
        File folder = new File(activity.getCacheDir(), "file_selector_" + System.nanoTime());
        // mkdirs also returns false when the folder already exists, so isDirectory accepts that
        // case.
        if (!folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("Cannot create " + folder);
        }
        File target = new File(folder, name);
        // Canonical paths resolve ".." in the name. A name of "../x" resolves to a file directly
        // in the cache dir, outside the folder plus separator, and is rejected. The separator also
        // forces the target to lie strictly inside the folder.
        if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new IllegalArgumentException("Trying to open path outside of the cache directory: " + name);
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // ContentResolver.openInputStream can return null, which counts as a failure to open.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }

    private static String displayName(Activity activity, Uri uri) {
        // Queries only the display-name column of the Uri's first row.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_display_name");
                // A provider that lacks the column gives null, which the caller's fallback then
                // handles.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // Any runtime failure of the query is treated as having no name.
            return null;
        }
        return null;
    }
}
