// Stand-in for CameraX's audio stream dispatcher: a stop flag and the executor its tasks run on.
package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioDispatcher {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final Executor executor;
    /** Set by StopTask once the dispatcher has been shut down. */
    public volatile boolean finished;

    public AudioDispatcher(Executor executor) {
        this.executor = executor;
    }
}
