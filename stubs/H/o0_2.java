// Stand-in for CameraX's ImageProxy under a shortened name: close().
package H;

public interface o0_2 extends AutoCloseable {
    @Override
    void close();
}
