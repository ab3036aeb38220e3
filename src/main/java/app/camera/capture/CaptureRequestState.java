// The camera plugin's state a photo request runs in (B1.A_2 under its shortened name, with the colour matrix, location flag, activity Z and location client): the bound camera and the orientation source.
package app.camera.capture;

import android.app.Activity;

public class CaptureRequestState extends B1.A_2 {
    public final CameraXState cameraState;
    public OrientationStreamListener orientationListener;

    public CaptureRequestState(CameraXState cameraState) {
        this.cameraState = cameraState;
    }

    /** The activity, B1.A_2's Z. */
    public Activity getActivity() {
        return Z;
    }
}
