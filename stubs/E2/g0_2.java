// Stand-in for Guava's Preconditions.checkState under a shortened name: c(message, condition).
package E2;

public final class g0_2 {
    private g0_2() {
    }

    public static void c(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
