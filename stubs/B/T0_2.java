// Stand-in for camera-pipe's CameraStateUnopened under its shortened name: a is the one instance.
package B;

public final class T0_2 extends I0_2 {
    public static final T0_2 a = new T0_2();

    private T0_2() {
    }

    @Override
    public String toString() {
        return "CameraStateUnopened";
    }
}
