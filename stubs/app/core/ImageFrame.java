// Stand-in for CameraX's ImageProxy as an image reader hands it out: a frame that its holder closes.
package app.core;

public interface ImageFrame extends AutoCloseable {
    @Override
    void close();
}