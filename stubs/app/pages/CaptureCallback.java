// Stand-in for camera2's forwarding capture callback: the delegate it hands callbacks to.
package app.pages;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallback {
    public final CameraCaptureSession.CaptureCallback delegate;

    public CaptureCallback(CameraCaptureSession.CaptureCallback delegate) {
        this.delegate = delegate;
    }
}
