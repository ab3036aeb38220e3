// Stand-in for camera-pipe's UseCaseSurfaceManager under its shortened name: e = lock, f = setup job, h/i = stop state, a.a = scope.
package x;

import kotlinx.coroutines.CoroutineScope;

public class f1_2 {
    /** The threads holder: a = the scope. */
    public static final class Threads {
        public final CoroutineScope a;

        public Threads(CoroutineScope scope) {
            this.a = scope;
        }
    }

    public final Object e = new Object();
    public b6.I_2 f;
    public Object h;
    public Object i;
    public final Threads a;

    public f1_2(CoroutineScope scope) {
        this.a = new Threads(scope);
    }
}
