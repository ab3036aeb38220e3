// Stand-in for CameraX Recorder's pending-stop holder: a cancel flag and its scheduled future.
package video;

import java.util.concurrent.Future;

public class PendingStop {
    public boolean cancelled;
    public Future future;
}
