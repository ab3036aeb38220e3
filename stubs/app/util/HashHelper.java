// Stand-in for the Kotlin compiler's data-class hash step: folds an int into the running hash.
package app.util;

public final class HashHelper {
    private HashHelper() {
    }

    public static int hashCombine(int value, int accumulated, int multiplier) {
        return (Integer.hashCode(value) + accumulated) * multiplier;
    }
}
