// Stand-in for camera-pipe's priority request (handled before the others) under its shortened name.
package B;

public class G1_2 implements H0_2 {
    public final Object a;

    public G1_2(Object action) {
        this.a = action;
    }
}
