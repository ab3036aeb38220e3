// Stand-in for a camera-pipe graph state listener entry under its shortened name: a() = its graph, a.b(graph, state) = onGraphStateUpdated.
package app.pages;

public class B_2 {
    /** The listener: b(graph, state). */
    public interface Listener {
        void b(Object graph, Object state);
    }

    public final Listener a;
    private final Object graph;

    public B_2(Listener listener, Object graph) {
        this.a = listener;
        this.graph = graph;
    }

    public Object a() {
        return graph;
    }
}
