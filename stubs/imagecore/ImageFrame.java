// Stand-in for CameraX's ImageProxy under its shortened name: only close.
package imagecore;

public interface ImageFrame {
    void close();
}
