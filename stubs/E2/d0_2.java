// Stand-in for androidx Preconditions under a shortened name: f(message, condition) = checkState.
package E2;

public final class d0_2 {
    private d0_2() {
    }

    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
