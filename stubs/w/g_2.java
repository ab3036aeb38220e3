// Stand-in for camera-pipe's graph config/provider under its shortened name: a() = graph, b = state adapter, c.b = current graph, f = surface-to-stream map, b(surfaces) = stream ids.
package w;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public class g_2 {
    /** The holder of the current graph. */
    public static final class Current {
        public E.b_2 b;
    }

    private E.b_2 graph;
    public final s.n_2 b = new s.n_2();
    public final Current c = new Current();
    public final Map<Object, A.v0_2> streams = new LinkedHashMap<>();
    public final Lazy f = LazyKt.lazy(() -> streams);

    /** The camera graph, built once. */
    public synchronized E.b_2 a() {
        if (graph == null) {
            graph = new E.b_2();
        }
        return graph;
    }

    /** The stream ids of the given surfaces. */
    public List<A.v0_2> b(List surfaces) {
        List<A.v0_2> ids = new ArrayList<>();
        for (Object surface : surfaces) {
            A.v0_2 id = streams.get(surface);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }
}
