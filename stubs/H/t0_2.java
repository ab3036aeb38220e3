// Stand-in for a CameraX value handed to an observer under a shortened name; also CameraX's MetadataImageReader: an
// ImageReader with Y, the capture callback that pairs frames with their metadata.
package H;

import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public class t0_2 implements N.t0_2 {
    public ImageReader reader;
    public final N.q Y = new N.q() {
    };
    public Object listener;
    public Executor listenerExecutor;

    public t0_2() {
    }

    public t0_2(int width, int height, int format, int maxImages) {
        this.reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void d(Object listener, Executor executor) {
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    @Override
    public void close() {
        if (reader != null) {
            reader.close();
        }
    }
}
