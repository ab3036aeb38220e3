// Stand-in for CameraX's SurfaceRequest: requested size, rotation flag, info listeners and the provided surface.
package surface;

import android.util.Size;
import android.view.Surface;
import exec.OutputConfig;
import function.Acceptor;
import java.util.ArrayList;
import java.util.List;

public class CaptureRequest2 {
    public final Size size;
    public final boolean rotated;
    public final List<Runnable> infoListeners = new ArrayList<>();
    public Surface surface;
    public Acceptor resultListener;
    public OutputConfig executor;

    public CaptureRequest2(Size size, boolean rotated) {
        this.size = size;
        this.rotated = rotated;
    }

    public void addInfoListener(OutputConfig executor, Runnable listener) {
        infoListeners.add(listener);
        executor.execute(listener);
    }

    /**
     * Only stores its arguments; CameraX reports a repeated or cancelled provideSurface to
     * resultListener.
     */
    public void provideSurface(Surface surface, OutputConfig executor, Acceptor resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }
}
