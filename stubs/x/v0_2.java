// Stand-in for camera-pipe-integration's State3AControl under its shortened name: the 3A settings (h flash, i template, j torch, k AE override, l AF override) guarded by d, the request session e, the waiting signals f, the request id g.
package x;

import java.util.ArrayList;
import java.util.List;

public class v0_2 {
    /** The camera's properties: b = its metadata. */
    public static class Properties {
        public final A.v_2 b;

        public Properties(A.v_2 metadata) {
            this.b = metadata;
        }
    }

    public final Properties a;
    /** The lock of the fields below. */
    public final Object d = new Object();
    /** The request control of the active camera (null: no camera active). */
    public volatile app.repository.L0 e;
    /** Signals (CompletableDeferred) waiting for the next 3A update to be applied. */
    public final List<Object> f = new ArrayList<>();
    /** The id of the latest update request; older requests are dropped. */
    public long g;
    /** The flash mode (CameraX: 0 auto, 1 on, 2 off). */
    public int h = 2;
    /** The capture template of the session (1 preview, 3 record). */
    public int i = 1;
    /** Whether the torch is on. */
    public boolean j;
    /** The preferred AE mode, when one is set. */
    public Integer k;
    /** The preferred AF mode, when one is set. */
    public Integer l;
    /** Runs an update with the request id it is given (set by whoever applies the 3A parameters). */
    public volatile java.util.function.LongConsumer updater;

    public v0_2(A.v_2 metadata) {
        this.a = new Properties(metadata);
    }

    /** Fails and forgets every waiting signal. */
    @SuppressWarnings("unchecked")
    public void c(Throwable error) {
        List<Object> waiting;
        synchronized (d) {
            waiting = new ArrayList<>(f);
            f.clear();
        }
        for (Object signal : waiting) {
            ((kotlinx.coroutines.CompletableDeferred<Object>) signal).completeExceptionally(error);
        }
    }

    /** The AE mode for the flash mode and torch: torch gives ON (1); an override wins; auto flash gives 2, flash on 3, off 1. */
    public int d(int flashMode, boolean torch, Integer aeOverride) {
        if (torch) {
            return 1;
        }
        if (aeOverride != null) {
            return aeOverride;
        }
        switch (flashMode) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 1;
        }
    }

    /** invalidate: a new update request, which replaces any older one still pending. */
    public void f() {
        long requestId;
        synchronized (d) {
            requestId = ++g;
        }
        java.util.function.LongConsumer run = updater;
        if (run != null) {
            run.accept(requestId);
        }
    }
}
