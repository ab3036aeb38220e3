// Stand-in for the camera plugin's capture processor under a shortened name: c = the callback executor, d = the capture callback pair (B1.v_2).
package M;

import java.util.concurrent.Executor;

public class f {
    public final Executor c;
    public B1.v_2 d;

    public f(Executor c, B1.v_2 d) {
        this.c = c;
        this.d = d;
    }
}
