// Stand-in for Kable's log engine call under its shortened name: k(entry, key, tag, error) writes the entry at info level.
package m;

import android.util.Log;

public final class z_2 {
    private z_2() {
    }

    public static void k(H.r0_2 entry, String key, String tag, Throwable error) {
        Log.i(tag, entry.b(), error);
    }
}
