// Stand-in for CameraX's CameraExecutor under its shortened name: X = lock, Y = the thread pool it runs on.
package H;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class p_2 implements Executor {
    public final Object X = new Object();
    public final ExecutorService Y = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        synchronized (X) {
            Y.execute(command);
        }
    }
}
