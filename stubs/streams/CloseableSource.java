// Stand-in for CameraX's closeable video source (a source that can be closed once).
package streams;

public class CloseableSource {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
