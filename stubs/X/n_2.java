// Stand-in for CameraX's SurfaceEdge under its shortened name: g = its stream spec (a = the resolution), c = whether it
// carries the camera, j = whether a consumer is linked, l = the settable surface, b() = checks it is not closed.
package X;

public class n_2 {
    public static class Spec {
        public final Object a;

        public Spec(Object resolution) {
            this.a = resolution;
        }
    }

    /** The edge's settable surface: c() = the future of its surface. */
    public static class Settable {
        public final S.g_2.Future surface = new S.g_2.Future();

        public S.g_2.Future c() {
            return surface;
        }
    }

    public final Spec g;
    public final boolean c;
    public boolean j;
    public final Settable l = new Settable();
    private boolean closed;

    public n_2(Spec spec, boolean hasCameraTransform) {
        this.g = spec;
        this.c = hasCameraTransform;
    }

    public void close() {
        closed = true;
    }

    public void b() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
