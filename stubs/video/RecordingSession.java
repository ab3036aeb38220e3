// Stand-in for CameraX's Recording: the consumer its events go to.
package video;

import function.Acceptor;

public class RecordingSession {
    public final Acceptor eventConsumer;

    public RecordingSession(Acceptor eventConsumer) {
        this.eventConsumer = eventConsumer;
    }
}
