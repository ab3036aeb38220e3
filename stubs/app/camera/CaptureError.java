// Stand-in for CameraX's ImageCaptureException: a message, an error code and a cause.
package app.camera;

public class CaptureError extends Exception {
    public final int code;

    public CaptureError(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
