// Stand-in for a camera-pipe event handler under its shortened name: a(value) handles a value, i0 = the scope for coroutine events.
package E;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public class v_2 {
    public final CoroutineScope i0;
    public final List<Object> handled = new ArrayList<>();

    public v_2(CoroutineScope scope) {
        this.i0 = scope;
    }

    public void a(Object value) {
        synchronized (handled) {
            handled.add(value);
        }
    }
}
