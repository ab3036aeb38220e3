// Stand-in for CameraX's dual-processor surface-request result listener: releases the texture and surface when done.
package composite;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import function.Acceptor;

public final class SurfaceFrameListener implements Acceptor {
    public final SurfaceOutput output;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceFrameListener(SurfaceOutput output, SurfaceTexture texture, Surface surface) {
        this.output = output;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        output.count--;
    }
}
