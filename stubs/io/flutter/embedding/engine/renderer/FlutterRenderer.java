// Stand-in for the Flutter engine's renderer as a TextureRegistry: each SurfaceProducer has its own id and a SurfaceTexture-backed Surface of the size set.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Nothing here calls the callback's onSurfaceAvailable, while Flutter calls it when the engine
 * makes a new surface; getSurface only recreates an invalid Surface quietly.
 */
public final class FlutterRenderer implements TextureRegistry {
    private final AtomicLong nextId = new AtomicLong();

    @Override
    public SurfaceProducer createSurfaceProducer() {
        long id = nextId.getAndIncrement();
        return new SurfaceProducer() {
            private final SurfaceTexture texture = new SurfaceTexture(false);
            private Surface surface;
            private int width;
            private int height;
            private Callback callback;

            @Override
            public long id() {
                return id;
            }

            @Override
            public void setSize(int width, int height) {
                this.width = width;
                this.height = height;
                texture.setDefaultBufferSize(width, height);
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public synchronized Surface getSurface() {
                if (surface == null || !surface.isValid()) {
                    surface = new Surface(texture);
                }
                return surface;
            }

            @Override
            public void setCallback(Callback callback) {
                this.callback = callback;
            }

            @Override
            public void release() {
                if (callback != null) {
                    callback.onSurfaceCleanup();
                }
                if (surface != null) {
                    surface.release();
                }
                texture.release();
            }
        };
    }
}
