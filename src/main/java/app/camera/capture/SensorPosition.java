// The camera plugin's Pigeon enum of sensor positions.
package app.camera.capture;

public enum SensorPosition {
    BACK,
    FRONT,
    UNKNOWN
}