// Stand-in for camera-pipe's RequestClose under its shortened name: a = the camera id, b = its completion (also the dispatcher posted when it is replaced).
package B;

public class I1 extends camera.ActionHolder implements H0_2 {
    public final String a;
    public final jobs.ActionDispatcher b;

    public I1(String cameraId, jobs.ActionDispatcher completion) {
        super(completion);
        this.a = cameraId;
        this.b = completion;
    }

    @Override
    public String toString() {
        return "RequestClose(" + a + ")";
    }
}
