// Stand-in for the camera library's context holder behind a lazily made CameraManager.
package devices;

import android.content.Context;

public class CameraDeviceSource {
    public final Context context;

    public CameraDeviceSource(Context context) {
        this.context = context;
    }
}
