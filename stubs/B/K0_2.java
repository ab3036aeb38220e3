// Stand-in for camera-pipe's CameraStateClosing under its shortened name.
package B;

public class K0_2 extends I0_2 {
    @Override
    public String toString() {
        return "CameraStateClosing";
    }
}
