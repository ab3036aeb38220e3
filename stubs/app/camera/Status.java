// Stand-in for one of CameraX's CameraCaptureMetaData state enums (UNKNOWN when a capture reports none).
package app.camera;

public enum Status {
    UNKNOWN
}