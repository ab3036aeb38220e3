// Stand-in for androidx.core.util.Preconditions.checkArgument: check(message, ok) throws IllegalArgumentException(message) unless ok.
package app.util;

public final class Checks {
    private Checks() {
    }

    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}