// Stand-in for CameraX's camera registry under a shortened name: b = lock, h = entries keyed by camera identifier (H.r_2).
package H3;

import java.util.HashMap;

public class h_2 {
    public final Object b = new Object();
    public final HashMap<Object, Object> h = new HashMap<>();
}
