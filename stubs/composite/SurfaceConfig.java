// Stand-in for CameraX's dual-surface GL renderer state: GL owner thread, context, the two texture ids, output surface.
package composite;

import android.view.Surface;

public class SurfaceConfig {
    public Object owner;
    public Object context;
    public int primaryTextureId;
    public int secondaryTextureId;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
