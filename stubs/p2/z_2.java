// Stand-in for Play Services' Preconditions under a shortened name: a(message, condition) = checkArgument.
package p2;

public final class z_2 {
    private z_2() {
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
