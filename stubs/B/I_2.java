// Stand-in for camera-pipe's "surface closed" coroutine block under its shortened name: reports SESSION_ERROR_SURFACE_NEEDS_RESET to the session config's error listener.
package B;

import kotlin.jvm.functions.Function2;

public final class I_2 implements Function2<Object, Object, Object> {
    private final app.pages.G_2 adapter;
    private final N.h0_2 exception;

    public I_2(app.pages.G_2 adapter, N.h0_2 exception, G5.d_2 completion, int id) {
        this.adapter = adapter;
        this.exception = exception;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object config = adapter.f.getValue();
        if (config instanceof N.R0_2) {
            N.R0_2 sessionConfig = (N.R0_2) config;
            if (sessionConfig.f != null) {
                sessionConfig.f.a(sessionConfig, N.P0_2.SESSION_ERROR_SURFACE_NEEDS_RESET);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
