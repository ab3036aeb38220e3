// Stand-in for camera-pipe's CameraStateOpen under its shortened name.
package B;

public class J0_2 extends I0_2 {
    @Override
    public String toString() {
        return "CameraStateOpen";
    }
}
