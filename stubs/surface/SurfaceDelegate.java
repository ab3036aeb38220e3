// Stand-in for CameraX's surface-output wrapper handed to a consumer.
package surface;

public final class SurfaceDelegate {
    public final Object provider;

    public SurfaceDelegate(Object provider) {
        this.provider = provider;
    }
}
