// Stand-in for CameraX SessionConfig under its shortened name: f = error listener, g.a = repeating surfaces, b() = all surfaces.
package N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class R0_2 {
    /** The repeating capture config: a = its surfaces. */
    public static final class Repeating extends a0_2 {
        public final List a = new ArrayList();
    }

    public O0_2 f;
    public final Repeating g = new Repeating();
    private final List<i0_2> surfaces = new ArrayList<>();

    public R0_2 addSurface(i0_2 surface, boolean repeating) {
        surfaces.add(surface);
        if (repeating) {
            g.a.add(surface);
        }
        return this;
    }

    /** getSurfaces(). */
    public List<i0_2> b() {
        return Collections.unmodifiableList(surfaces);
    }
}
