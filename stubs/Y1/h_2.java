// Stand-in for camera-pipe's CameraPipe session under a shortened name: j = shut-down flag, e = presence source (s.d_2), f = camera-id flow (app.pages.E_2), a = lazily made pipe holder (a Lazy of A.C_2).
package Y1;

import java.util.concurrent.atomic.AtomicBoolean;

public class h_2 {
    public final AtomicBoolean j = new AtomicBoolean(false);
    public Object e;
    public Object f;
    public Object a;
}
