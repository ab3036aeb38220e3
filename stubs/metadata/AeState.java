// Stand-in for CameraX's CameraCaptureMetaData.AeState under a shortened name.
package metadata;

public enum AeState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
