/*
 * An immutable holder of the nine values the start reply carries. Each is boxed, so any of them
 * may be null, and the constructor only assigns its arguments, with no checks.
 */
package model;

/** What the barcode scanner's start call replies: texture, size and camera facts. */
public class CameraState {
    public final Long textureId;
    public final Double width;
    public final Double height;
    public final String naturalDeviceOrientation;
    public final Boolean handlesCropAndRotation;
    public final Integer sensorOrientation;
    public final Integer currentTorchState;
    public final Integer numberOfCameras;
    public final Integer cameraDirection;

    /**
     * Arguments come in field order. width and height are both Double, so passing them swapped
     * still compiles.
     */
    public CameraState(Long textureId, Double width, Double height, String naturalDeviceOrientation,
                       Boolean handlesCropAndRotation, Integer sensorOrientation, Integer currentTorchState,
                       Integer numberOfCameras, Integer cameraDirection) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.naturalDeviceOrientation = naturalDeviceOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.sensorOrientation = sensorOrientation;
        this.currentTorchState = currentTorchState;
        this.numberOfCameras = numberOfCameras;
        this.cameraDirection = cameraDirection;
    }
}
