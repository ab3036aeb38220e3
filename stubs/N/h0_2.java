// Stand-in for CameraX DeferrableSurface.SurfaceClosedException under its shortened name.
package N;

public class h0_2 extends Exception {
    public final i0_2 surface;
    /** The surface under its shortened name. */
    public final i0_2 X;

    public h0_2(String message, i0_2 surface) {
        super(message);
        this.surface = surface;
        this.X = surface;
    }
}
