// Stand-in for CameraX's CameraRepository under its shortened name: a = lock, b = cameras, c = cameras being released, d = deinit future, e = its completer.
package N;

import app.camera.DoneFutures;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class W_2 {
    public final Object a = new Object();
    public final Map<Object, K_2> b = new LinkedHashMap<>();
    public final Set<K_2> c = new HashSet<>();
    public DoneFutures.Future<Object> d;
    public s0.h_2 e;
}
