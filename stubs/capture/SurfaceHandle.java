// Stand-in for CameraX's DeferrableSurface handle.
package capture;

public class SurfaceHandle {
}
