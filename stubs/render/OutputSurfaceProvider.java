// Stand-in for CameraX's SurfaceOutput: hands out its Surface and keeps the close listener.
package render;

import android.view.Surface;
import callbacks.CallbackConsumer;
import exec.OutputConfig;

public class OutputSurfaceProvider {
    public final Surface surface;
    public CallbackConsumer closeListener;
    public OutputConfig executor;

    public OutputSurfaceProvider(Surface surface) {
        this.surface = surface;
    }

    public Surface obtainSurface(OutputConfig executor, CallbackConsumer listener) {
        this.executor = executor;
        this.closeListener = listener;
        return surface;
    }
}
