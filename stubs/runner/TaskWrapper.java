// Stand-in for CameraX encoder's posted callback runnable (kind 8: the codec callback's work).
package runner;

import codec.CodecCallback;

public final class TaskWrapper implements Runnable {
    public final int kind;
    public final CodecCallback callback;
    public boolean ran;

    public TaskWrapper(int kind, CodecCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        ran = true;
        if (kind == 8) {
            callback.reset = true;
        }
    }
}
