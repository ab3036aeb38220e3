/*
 * Keeps one static Android Context; context() returns it and throws if appContext was never
 * assigned.
 */
package app.bluetooth;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppContextHolder {

    public static Context appContext;

    public static final Context context() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        // Unreachable, since the call above always throws; it satisfies the compiler's need for a
        // return or throw.
        throw null;
    }
}
