// Stand-in for CameraX's CameraXExecutors: direct() runs in place, main() posts to the main looper.
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadPools {
    private static final Executor DIRECT = Runnable::run;

    private ThreadPools() {
    }

    public static Executor direct() {
        return DIRECT;
    }

    public static Executor main() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
