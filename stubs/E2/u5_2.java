// Stand-in for CameraX's Threads under a shortened name: a() = checkMainThread.
package E2;

import android.os.Looper;

public final class u5_2 {
    private u5_2() {
    }

    public static void a() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
