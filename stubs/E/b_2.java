// Stand-in for camera-pipe's CameraGraph implementation under its shortened name: s0.b() = closed, Y = listener, i0 = session manager.
package E;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    /** The closed flag: b() reads it. */
    public static final class Closed {
        public final AtomicBoolean value = new AtomicBoolean();

        public boolean b() {
            return value.get();
        }
    }

    private static int count;
    private final int id;
    public final Closed s0 = new Closed();
    public final w_2 Y = new w_2();
    public final B.a0_2 i0 = new B.a0_2();

    public b_2() {
        synchronized (b_2.class) {
            id = count++;
        }
    }

    @Override
    public String toString() {
        return "CameraGraph-" + id;
    }
}
