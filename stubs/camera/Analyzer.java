// Stand-in for camera-pipe's camera status monitor under the name the code uses: lock, stopped flag, lastError, status, statusListener.
package camera;

public class Analyzer {
    /** Told when the status changes. */
    public interface StatusListener {
        void onStatusChanged();
    }

    public final Object lock = new Object();
    private volatile boolean stopped;
    public volatile app.config.CameraErrorInfo lastError;
    public volatile AnalyzerStatus status = AnalyzerStatus.OPEN_STATE;
    public final StatusListener statusListener;

    public Analyzer(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
    }
}
