// Stand-in for kotlin.io.CloseableKt under a shortened name: a(closeable, cause) = closeFinally.
package E2;

import java.io.Closeable;

public final class b5_2 {
    private b5_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
