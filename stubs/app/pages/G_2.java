// Stand-in for camera-pipe's SessionConfigAdapter under its shortened name: e = validating builder, f = session config, g = deferrable surfaces (all lazy).
package app.pages;

import kotlin.Lazy;

public class G_2 {
    public final Lazy e;
    public final Lazy f;
    public final Lazy g;

    public G_2(Lazy validatingBuilder, Lazy sessionConfig, Lazy surfaces) {
        this.e = validatingBuilder;
        this.f = sessionConfig;
        this.g = surfaces;
    }

    /**
     * SessionConfigAdapter(useCases, isPrimary): e merges the use cases' session configs (H.R0_2.p),
     * f is the merged config, g its surfaces.
     */
    public G_2(java.util.Collection useCases, boolean isPrimary) {
        this.e = kotlin.LazyKt.lazy(() -> {
            N.Q0_2 builder = new N.Q0_2();
            for (Object useCase : useCases) {
                builder.a(((H.R0_2) useCase).p);
            }
            return builder;
        });
        this.f = kotlin.LazyKt.lazy(() -> ((N.Q0_2) this.e.getValue()).b());
        this.g = kotlin.LazyKt.lazy(() -> ((N.R0_2) this.f.getValue()).b());
    }

    /** reportSurfaceInvalid: the session config's error listener hears SESSION_ERROR_SURFACE_NEEDS_RESET. */
    public void a(N.i0_2 surface) {
        Object config = f.getValue();
        if (config instanceof N.R0_2 && ((N.R0_2) config).f != null) {
            ((N.R0_2) config).f.a((N.R0_2) config, N.P0_2.SESSION_ERROR_SURFACE_NEEDS_RESET);
        }
    }
}
