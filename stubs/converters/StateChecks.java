// Stand-in for androidx.core's Preconditions under its shortened name: checkState.
package converters;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
