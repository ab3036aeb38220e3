// Stand-in for the Kotlin compiler's string-concatenation outline: describe(value, prefix) = prefix + value.
package app.util;

public final class Messages {
    private Messages() {
    }

    public static String describe(int value, String prefix) {
        return prefix + value;
    }
}
