// Stand-in for the Kotlin compiler's shared string helpers: the data-class hash step for a String.
package app.config;

public final class Strings {
    private Strings() {
    }

    public static int hashCombine(String value, int accumulated, int multiplier) {
        return (value.hashCode() + accumulated) * multiplier;
    }
}
