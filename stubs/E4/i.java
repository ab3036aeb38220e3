// Stand-in for file_picker's FileUtils under its shortened name: i(context, uri, fileName, type) = the Uri the saved document is at.
package E4;

import android.content.Context;
import android.net.Uri;

public final class i {
    private i() {
    }

    /** The saved document's Uri: the one the bytes were written to (its path is what the save replies). */
    public static Uri i(Context context, Uri uri, String fileName, String type) {
        return uri;
    }
}
