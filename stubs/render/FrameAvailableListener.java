// Stand-in for CameraX's surface-request result listener: releases the input texture and surface when done.
package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import function.Acceptor;

public final class FrameAvailableListener implements Acceptor {
    public final PreviewPipeline pipeline;
    public final Object request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameAvailableListener(PreviewPipeline pipeline, Object request, SurfaceTexture texture, Surface surface) {
        this.pipeline = pipeline;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // CameraX then checks if the processor can release; this stub only decrements.
        pipeline.pendingCount--;
    }
}
