// Stand-in for CameraX's Recorder: source state, recordings, stop handling, start future and audio amplitude.
package video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import streams.CloseableSource;

public class VideoRecorder {
    public VideoSourceState state = VideoSourceState.INACTIVE;
    public Object activeRecording;
    public PendingStop pendingStop;
    public boolean stopPending;
    public RecordingSession session;
    public Future startFuture;
    public CloseableSource closeable;
    public double audioAmplitude;
    public boolean inactive;
    /** (session, reason) of each stop requested. */
    public final List<Object[]> stops = new ArrayList<>();

    public void onInactive(boolean fromError) {
        inactive = true;
    }

    public void stopSession(RecordingSession session, int reason, Throwable error) {
        stops.add(new Object[]{session, reason, error});
        if (session == this.session) {
            activeRecording = null;
        }
    }

    public static void closeSource(CloseableSource source) {
        source.close();
    }
}
