package app.bluetooth;

import android.content.Context;

import R5.j_2;

public abstract class AppContextHolder {

    public static Context appContext;

    /**
     * Throws while appContext is still null. This class never assigns it.
     */
    public static final Context context() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        j_2.k("applicationContext");
        throw null;
    }
}
