// The barcode-scanner plugin's bound camera session: camera is the bound camera, null until bound.
package app.dispatch;

public class CameraSession {
    public volatile Camera camera;

    /** A bound camera: control() = its CameraControl (N.c_2). */
    public interface Camera {
        Object control();
    }

    /** A camera-pipe controller waiting for a value; resumed by camera.ContinuationHandler kind 11. */
    public volatile control.Controller pending;
}
