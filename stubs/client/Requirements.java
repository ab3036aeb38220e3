// Stand-in for Play Services' Preconditions: requireThat(message, condition) = checkArgument.
package client;

public final class Requirements {
    private Requirements() {
    }

    public static void requireThat(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
