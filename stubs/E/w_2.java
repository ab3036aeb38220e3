// Stand-in for camera-pipe's graph listener under its shortened name: e = state flow holder (k = emit), d = state listeners.
package E;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    /** A holder of the graph state: k(state) sets it. */
    public static final class State {
        public volatile Object value;

        public void k(Object state) {
            value = state;
        }
    }

    public final State e = new State();
    public final List d = new ArrayList();
}
