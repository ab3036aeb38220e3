package platform;

import android.content.Context;

/** The application context the devices plugin's services run with (Bluetooth, storage). */
public final class PlatformContext {
    public final Context context;

    public PlatformContext(Context context) {
        this.context = context;
    }
}
