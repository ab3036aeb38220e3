// Stand-in for camera-pipe's coroutine block for one queued event under its shortened name: marks the event handled.
package B;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2<Object, Object, Object> {
    private final E.n_2 event;

    public c_2(E.n_2 event, G5.d_2 completion, int id) {
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        event.handled = true;
        return kotlin.Unit.INSTANCE;
    }
}
