// Stand-in for CameraX DeferrableSurface under its shortened name: a use count, closed flag, increment and release.
package N;

public class i0_2 extends app.camera.DeferrableSurface {
    /** incrementUseCount: fails once the surface is closed. */
    public synchronized void increment() throws h0_2 {
        if (closed) {
            throw new h0_2("DeferrableSurface already closed.", this);
        }
        useCount++;
    }

    // Termination bookkeeping, as the surface-termination listener reads it:
    /** Completes when the surface is terminated. */
    public final java.util.concurrent.CompletableFuture<Object> e = new java.util.concurrent.CompletableFuture<>();
    /** Counts of surfaces in use and in total (for the debug log). */
    public static final java.util.concurrent.atomic.AtomicInteger m = new java.util.concurrent.atomic.AtomicInteger();
    public static final java.util.concurrent.atomic.AtomicInteger l = new java.util.concurrent.atomic.AtomicInteger();
    /** Lock of the termination report. */
    public final Object a = new Object();
    /** The closed flag (c) and use count (b) as last reported by e(...). */
    public volatile boolean c;
    public volatile int b;

    /** Logs a surface state change with the use and total counts, and refreshes c and b. */
    public void e(String message, int inUse, int total) {
        synchronized (this) {
            c = closed;
            b = useCount;
        }
        E2.v4.a("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + inUse + "](" + this + "}");
    }
}
