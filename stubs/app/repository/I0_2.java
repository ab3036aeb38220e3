// Stand-in for camera-pipe's UseCaseCamera under its shortened name: a = graph provider, h.b() = closed, i = surface manager, j = session config adapter.
package app.repository;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;

public class I0_2 {
    /** The closed flag: b() reads it. */
    public static final class Closed {
        public final AtomicBoolean value = new AtomicBoolean();

        public boolean b() {
            return value.get();
        }
    }

    public final w.g_2 a;
    public final Closed h = new Closed();
    public final Lazy i;
    public final Lazy j;

    public I0_2(w.g_2 graphProvider, Lazy surfaceManager, Lazy sessionConfigAdapter) {
        this.a = graphProvider;
        this.i = surfaceManager;
        this.j = sessionConfigAdapter;
    }
}
