// Stand-in for CameraX's OpenGlRenderer state: GL owner thread, context, input texture id and output surface.
package render;

import android.view.Surface;

public class PipelineState {
    public Object owner;
    public Object context;
    public int textureId;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
