// Stand-in for CameraX's ImageProxy as the JPEG path sees it: size, planes, close.
package camera;

public interface ImageFrame extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImagePlane[] getPlanes();

    @Override
    void close();

    /** getImageInfo(): the frame's capture info (a snapshots.MetadataSnapshot when it carries capture metadata), null when none. */
    default frames.Snapshot getSnapshot() {
        return null;
    }
}
