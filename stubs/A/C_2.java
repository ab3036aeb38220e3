// Stand-in for camera-pipe's lazily made CameraPipe holder under its shortened name: c = lock, d = released, a.e.get() = the pipe (F.h_2) to shut down.
package A;

import java.util.function.Supplier;

public class C_2 {
    public final Object c = new Object();
    public boolean d;
    public final Holder a;

    public C_2(Supplier<Object> pipe) {
        this.a = new Holder(pipe);
    }

    public static final class Holder {
        public final Supplier<Object> e;

        public Holder(Supplier<Object> e) {
            this.e = e;
        }
    }
}
