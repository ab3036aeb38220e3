// Stand-in for camera-pipe's CameraGraph.Config under its shortened name: a = the camera id, i = the session mode.
package A;

public class l_2 {
    public final String a;
    public final int i;

    public l_2(String cameraId, int sessionMode) {
        this.a = cameraId;
        this.i = sessionMode;
    }
}
