// Stand-in for CameraX's video encoder surface coordinator: the current surface and its close handling.
package video;

import capture.SurfaceHandle;

public class Coordinator {
    public SurfaceHandle surface;
    public int closedCount;

    public void onSurfaceClosed() {
        closedCount++;
        surface = null;
    }
}
