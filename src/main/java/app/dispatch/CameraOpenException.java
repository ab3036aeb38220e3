/*
 * An exception for a camera that could not be opened; it carries the same fixed message with or
 * without a cause.
 */
package app.dispatch;

/** The camera could not be opened. */
public class CameraOpenException extends Exception {
    public CameraOpenException() {
        super("An error occurred when opening the camera.");
    }

    public CameraOpenException(Throwable cause) {
        super("An error occurred when opening the camera.", cause);
    }
}
