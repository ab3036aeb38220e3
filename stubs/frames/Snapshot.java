// Stand-in for CameraX's ImageInfo under a shortened name: what a frame says about its capture.
package frames;

public interface Snapshot {
    long getTimestamp();
}
