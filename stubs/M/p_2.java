// Stand-in for CameraX's TakePictureRequest state under a shortened name: g = aborted, c.Y = the capture future, a() = mark the final result delivered, a = the processor.
package M;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class p_2 {
    public boolean g;
    public final Capture c = new Capture();
    public final f a;
    public boolean delivered;

    public p_2(f a) {
        this.a = a;
    }

    public void a() {
        delivered = true;
    }

    public static final class Capture {
        public final Future<Object> Y = new CompletableFuture<>();
    }
}
