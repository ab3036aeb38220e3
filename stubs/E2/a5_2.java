// Stand-in for kotlin.io's InputStream.copyTo under a shortened name: a(in, out) copies everything, returns the byte count; hands on to kotlin.io.
package E2;

import java.io.InputStream;
import java.io.OutputStream;

public final class a5_2 {
    private a5_2() {
    }

    public static long a(InputStream input, OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}
