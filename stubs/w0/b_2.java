// Stand-in for androidx.core's FileProvider.getUriForFile under a shortened name: d(context, authority, file) = content://authority/<path>.
package w0;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;

public final class b_2 {
    private b_2() {
    }

    /** A content Uri for file under authority: its path below the app's cache or files directory, else its absolute path. */
    public static Uri d(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
            for (File root : new File[] {context.getCacheDir(), context.getFilesDir()}) {
                String rootPath = root.getCanonicalPath();
                if (path.startsWith(rootPath + File.separator)) {
                    String tag = root.equals(context.getCacheDir()) ? "cache" : "files";
                    path = tag + path.substring(rootPath.length());
                    break;
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + file, e);
        }
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(path, "/")).build();
    }
}
