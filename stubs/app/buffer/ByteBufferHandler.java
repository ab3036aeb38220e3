// Stand-in for a library's buffer writer: writes what remains of a buffer to a sink.
package app.buffer;

import app.io.Sink;
import java.nio.ByteBuffer;

public interface ByteBufferHandler {
    void write(ByteBuffer buffer, Sink sink);
}