// Stand-in for the atomic-reference factory under a shortened name: c(initial) makes an a6.d_2 holding initial.
package E2;

public final class r6_2 {
    private r6_2() {
    }

    public static a6.d_2 c(Object initial) {
        return new a6.d_2(initial);
    }

    /** a(initial): an atomic boolean holding initial (atomicfu's atomic(Boolean)). */
    public static java.util.concurrent.atomic.AtomicBoolean a(boolean initial) {
        return new java.util.concurrent.atomic.AtomicBoolean(initial);
    }
}