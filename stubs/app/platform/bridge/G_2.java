// Stand-in for CameraX's AndroidImageReaderProxy under its shortened name: an ImageReader as an image reader proxy.
package app.platform.bridge;

import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public class G_2 implements N.t0_2 {
    public ImageReader reader;
    public Object listener;
    public Executor listenerExecutor;

    public G_2(ImageReader reader) {
        this.reader = reader;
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
        reader.close();
    }

    // The same shortened name also stands for Play Services' getCurrentLocation RemoteCall (the request, its
    // cancellation token and the call kind); such an instance has no reader.
    public Object request;
    public Object token;
    public int kind;

    public G_2(Object request, Object token, int kind, boolean flag) {
        this.request = request;
        this.token = token;
        this.kind = kind;
    }
}
