// Stand-in for a CameraX status observable record: a lock, a listener to disable, entries and the last value.
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class StatusRecord {
    public final Object lock = new Object();
    public final Listener listener = new Listener();
    public final List<Object> entries = new ArrayList<>();
    public int lastValue = -1;

    public static class Listener {
        public volatile boolean enabled = true;

        public void disable() {
            enabled = false;
        }
    }
}
