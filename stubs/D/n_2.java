// Stand-in for camera-pipe's Threads under its shortened name: the executor the pipe works on.
package D;

import java.util.concurrent.Executor;

public class n_2 {
    public final Executor executor;

    public n_2(Executor executor) {
        this.executor = executor;
    }
}
