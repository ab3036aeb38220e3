// Stand-in for CameraX's Preview.SurfaceProvider: provideSurface(request) = onSurfaceRequested.
package app.camera;

public interface ResultDispatcher {
    void provideSurface(CaptureRequest2 request);
}
