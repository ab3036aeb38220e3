// Stand-in for a CameraX image-reader entry: a lock, a count of frames seen, and dispatch(source) to its listener.
package app.camera;

import java.util.function.Consumer;

public class ObservableEntry {
    public final Object lock = new Object();
    public int count;
    /** Told about each reader (an ImageReaderProxy) that has a new frame. */
    public volatile Consumer<Object> listener;

    public void dispatch(Object source) {
        Consumer<Object> l = listener;
        if (l != null) {
            l.accept(source);
        }
    }
}
