// Stand-in for androidx Preconditions: checkState(message, condition).
package helpers;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
