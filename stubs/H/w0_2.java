// Stand-in for CameraX's Preview.SurfaceProvider under a shortened name: b(request) = onSurfaceRequested.
package H;

public interface w0_2 {
    void b(N0 request);
}
