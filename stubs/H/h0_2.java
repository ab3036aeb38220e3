// Stand-in for CameraX's ImageCaptureException under its shortened name.
package H;

public class h0_2 extends Exception {
    public final int imageCaptureError;

    public h0_2(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
