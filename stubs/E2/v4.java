// Stand-in for CameraX's Logger under its shortened name: a/d = debug, b = error, f = warn, g = warn with a throwable, e(level, tag) = isLogLevelEnabled.
package E2;

import android.util.Log;

public final class v4 {
    private v4() {
    }

    public static boolean e(int level, String tag) {
        return Log.isLoggable(tag.length() > 23 ? tag.substring(0, 23) : tag, level);
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
