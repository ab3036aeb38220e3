// The barcode-scanner plugin's holder of the current camera session, for ML Kit's auto-zoom callback.
package app.camera;

import app.dispatch.CameraSession;

public class ZoomHolder {
    public volatile CameraSession session;
}
