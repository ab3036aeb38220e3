// Stand-in for CameraX's dual surface output creation (an AsyncFunction) under its shortened name: the output surface
// for the edge, once the consumer's surface is there.
package X;

public class l_2 implements futures.Adapter {
    public final n_2 edge;
    public final Object settableSurface;
    public final int format;
    public final H.h_2 primary;
    public final H.h_2 secondary;

    public l_2(n_2 edge, Object settableSurface, int format, H.h_2 primary, H.h_2 secondary) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public concurrency.ListenableFuture apply(Object surface) {
        return futures.Futures.immediateFuture(new Object[] {surface, primary, secondary, format});
    }
}
