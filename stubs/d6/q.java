// Stand-in for kotlinx's ChannelResult helpers under a shortened name: a(result) = getOrThrow.
package d6;

public final class q {
    private q() {
    }

    public static Object a(Object result) {
        if (result instanceof p_2) {
            Throwable cause = ((p_2) result).cause;
            throw cause != null ? new IllegalStateException(cause) : new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result");
        }
        return result;
    }
}
