// Stand-in for a CameraX image that its holder closes.
package camera;

public interface CloseableImage extends AutoCloseable {
    @Override
    void close();
}
