// Stand-in for camera-pipe's camera controller under the name the code uses: lock, state, pending camera, scope; startJob() starts on the pending camera, close() closes.
package camera;

import kotlinx.coroutines.CoroutineScope;

public class Connection {
    public final Object lock = new Object();
    public volatile ConnectionPhase state = ConnectionPhase.STOPPED;
    public volatile CameraFocus pending;
    public volatile CameraFocus active;
    public final CoroutineScope scope;

    public Connection(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Starts on the pending camera. */
    public void startJob() {
        synchronized (lock) {
            if (state == ConnectionPhase.CLOSING || state == ConnectionPhase.CLOSED) {
                return;
            }
            active = pending;
            pending = null;
            state = ConnectionPhase.STARTED;
        }
    }

    public void close() {
        synchronized (lock) {
            state = ConnectionPhase.CLOSED;
            active = null;
            pending = null;
        }
    }
}
