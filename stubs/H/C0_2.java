// Stand-in for a CameraX closeable pipe under its shortened name: a() = close; also SafeCloseImageReaderProxy around a reader.
package H;

public class C0_2 {
    public volatile boolean closed;

    public void a() {
        closed = true;
    }
    /** The reader this wraps, when it wraps one (SafeCloseImageReaderProxy). */
    public N.t0_2 reader;

    public C0_2() {
    }

    public C0_2(N.t0_2 reader) {
        this.reader = reader;
    }

    /** Closes the wrapped reader once. */
    public synchronized void closeReader() {
        if (!closed) {
            a();
            if (reader != null) {
                reader.close();
            }
        }
    }
}
