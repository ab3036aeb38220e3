// Stand-in for CameraX's CameraDeviceSetupCompat for one provider and camera id under its shortened name.
package d0;

public class b_2 {
    public final Object provider;
    public final String cameraId;

    public b_2(Object provider, String cameraId) {
        this.provider = provider;
        this.cameraId = cameraId;
    }
}
