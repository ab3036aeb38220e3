// Stand-in for CameraX DeferrableSurfaces.incrementAll under a shortened name.
package E2;

import java.util.ArrayList;
import java.util.List;

public final class R4_2 {
    private R4_2() {
    }

    /** Increments every surface's use count; on a closed one, undoes the increments made and rethrows. */
    public static void a(List surfaces) throws N.h0_2 {
        List<N.i0_2> done = new ArrayList<>();
        try {
            for (Object surface : surfaces) {
                ((N.i0_2) surface).increment();
                done.add((N.i0_2) surface);
            }
        } catch (N.h0_2 closed) {
            for (N.i0_2 surface : done) {
                surface.release();
            }
            throw closed;
        }
    }
}
