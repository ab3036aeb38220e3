// Stand-in for a camera-pipe listener fan-out under its shortened name: e = the listeners (B.E0_2).
package B;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class J_2 {
    public final List<E0_2> e = new CopyOnWriteArrayList<>();
}
