// Stand-in for CameraX's surface processor input info (a value) under its shortened name.
package H;

public class h_2 {
    public final Object surface;
    public final Object cropRect;
    public final Object camera;
    public final Object rotation;
    public final Object mirroring;

    public h_2(Object surface, Object cropRect, Object camera, Object rotation, Object mirroring) {
        this.surface = surface;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotation = rotation;
        this.mirroring = mirroring;
    }
}
