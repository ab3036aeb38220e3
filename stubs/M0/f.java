// Stand-in for camera-pipe's surface setup coroutine block under its shortened name: true when every deferrable surface is still open.
package M0;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class f implements Function2<Object, Object, Object> {
    private final List surfaces;

    public f(app.pages.G_2 adapter, x.f1_2 manager, List surfaces, Map surfaceToStream, E.b_2 graph, G5.d_2 completion) {
        this.surfaces = surfaces;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object surface : surfaces) {
            if (((N.i0_2) surface).closed) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
