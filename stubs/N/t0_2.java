// Stand-in for CameraX's ImageReaderProxy under its shortened name: the surface, d = setOnImageAvailableListener, close.
package N;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface t0_2 {
    Surface getSurface();

    void d(Object listener, Executor executor);

    void close();
}
