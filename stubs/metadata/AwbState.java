// Stand-in for CameraX's CameraCaptureMetaData.AwbState under a shortened name.
package metadata;

public enum AwbState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
