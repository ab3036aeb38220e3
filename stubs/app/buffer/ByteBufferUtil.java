// Stand-in for a library's buffer helper: consume(buffer) marks all that remains of the buffer as read.
package app.buffer;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    public static void consume(ByteBuffer buffer) {
        buffer.position(buffer.limit());
    }
}