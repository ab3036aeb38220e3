// Stand-in for CameraX's ImageCaptureException: a message, an error code and a cause.
package camera;

public class CaptureException extends Exception {
    public final int imageCaptureError;

    public CaptureException(String message, int imageCaptureError, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
