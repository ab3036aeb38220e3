// Stand-in for camera-pipe's camera state adapter under its shortened name: a = lock, d = graph, e = state, c(state, error) = emit.
package s;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final Object a = new Object();
    public Object d;
    public N.J_2 e = N.J_2.CLOSED;
    public final List<N.J_2> emitted = new ArrayList<>();

    public void c(N.J_2 state, Object error) {
        emitted.add(state);
    }
}
