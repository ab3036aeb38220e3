// Stand-in for camera-pipe's RequestOpen under its shortened name: a = the virtual camera (a.a = its id, a(cause) = release), b = the ids it shares the session with.
package B;

import java.util.List;

public class J1_2 implements H0_2 {
    /** The virtual camera being opened: a = its camera id, a(cause) releases it. */
    public static class Camera {
        public final String a;
        public volatile boolean released;
        public volatile Object releaseCause;

        public Camera(String cameraId) {
            this.a = cameraId;
        }

        public void a(Object cause) {
            released = true;
            releaseCause = cause;
        }
    }

    public final Camera a;
    public final List<camera.CameraId> b;

    public J1_2(Camera camera, List<camera.CameraId> sharedIds) {
        this.a = camera;
        this.b = sharedIds;
    }

    @Override
    public String toString() {
        return "RequestOpen(" + a.a + ")";
    }
}
