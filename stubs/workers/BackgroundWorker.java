// Stand-in for CrashlyticsWorker: a queue that runs its tasks one after another on a background thread.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundWorker {
    public final Queue queue = new Queue();

    public static final class Queue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crashlytics-queue");
            thread.setDaemon(true);
            return thread;
        });

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
