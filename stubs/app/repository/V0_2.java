// Stand-in for a camera-pipe capture session under its shortened name: close().
package app.repository;

public class V0_2 implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
