// Stand-in for Firebase datatransport's Logging: error(tag, message, e) and debug(tag, format, arg), with the "TRuntime." tag prefix.
package app.bluetooth;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    private static String tag(String tag) {
        String t = "TRuntime." + tag;
        return t.length() > 23 ? t.substring(0, 23) : t;
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag(tag), message, e);
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag(tag), String.format(format, arg));
    }
}
