// Stand-in for CameraX's SurfaceRequest: the wanted resolution, and supplySurface(surface, executor, resultListener) = provideSurface.
package app.camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface CaptureRequest2 {
    Size getResolution();

    void supplySurface(Surface surface, Executor executor, Consumer<Object> resultListener);
}
