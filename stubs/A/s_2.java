// Stand-in for camera-pipe's CameraId.toString helper under its shortened name: b(id) = "CameraId-<id>".
package A;

public final class s_2 {
    private s_2() {
    }

    public static String b(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
