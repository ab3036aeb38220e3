// Stand-in for Crashlytics' worker holder: the worker that persists metadata in the background.
package bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginBridge {
    public final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "crashlytics-worker");
        thread.setDaemon(true);
        return thread;
    });
}
