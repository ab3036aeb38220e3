// Stand-in for CameraX's ImmediateSurface (a DeferrableSurface) under its shortened name: a() = close, e = the
// termination future, done once closed.
package H;

import android.util.Size;
import android.view.Surface;

public class K0_2 {
    public final Surface surface;
    public final Size size;
    public final int format;
    public final S.g_2.Future e = new S.g_2.Future();

    public K0_2(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }

    public void a() {
        e.set(null);
    }
}
