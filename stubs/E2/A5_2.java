// Stand-in for CameraX's CameraXExecutors under its shortened name: c() = the io executor, d() = the main thread executor.
package E2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Offers an io thread pool and a main-thread executor; unlike CameraX's main-thread executor,
 * which always posts, d() here runs a command inline when called on the main thread.
 */
public final class A5_2 {
    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "CameraX-io");
        thread.setDaemon(true);
        return thread;
    });

    private A5_2() {
    }

    public static Executor c() {
        return IO;
    }

    public static Executor d() {
        Handler handler = new Handler(Looper.getMainLooper());
        return command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        };
    }
}
