// Stand-in for CameraX's Logger (warn, error) to android.util.Log.
package common;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
