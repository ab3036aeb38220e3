/*
 * Lets pick answers stand in for files picked in a system document picker. Host registers this
 * provider under AUTHORITY and calls uri for each PATH of a pick line, then hands the results to
 * the plugin. Reading or writing the uri reaches the file itself through stream suppliers on
 * Robolectric's content resolver. query and getType give the name, size and type taken from the
 * file and its path.
 */
package example;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The system's document picker as the user sees it: content://example.files/PATH stands for the file at PATH (name,
 * size and type; its contents are read from the file, and written to it as a save target).
 */
public class PickedFiles extends ContentProvider {
    public static final String AUTHORITY = "example.files";

    public static Uri uri(String path) {
        // getAbsoluteFile makes a relative PATH absolute, so the uri's path starts with / and
        // query can rebuild the File from uri.getPath().
        File file = new File(path).getAbsoluteFile();
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getPath()).build();
        ShadowContentResolver resolver = Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Each open of the uri gets a new stream on the file; opening for writing creates or
        // truncates it. The checked IOException is wrapped because the supplier cannot throw it.
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = new File(uri.getPath());
        MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "_size"});
        // The size is null when PATH is a folder or a file that does not exist yet, such as a save
        // target.
        cursor.addRow(new Object[] {file.getName(), file.isFile() ? file.length() : null});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the path's extension, so /tmp/a.pdf is looked up as pdf; an unknown
        // or missing extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
