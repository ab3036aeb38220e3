// Stand-in for CameraX's CameraCaptureResult under a shortened name: the 3A states and timestamp of one capture.
package metadata;

public interface CaptureMetadata {
    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();

    long getTimestamp();
}
