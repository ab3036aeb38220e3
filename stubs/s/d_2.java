// Stand-in for camera-pipe's camera presence source under its shortened name: a, i = state; c = lock; d, e, f, h, g = its lists and counters.
package s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class d_2 {
    public Object a;
    public boolean i;
    public final Object c = new Object();
    public Object d;
    public List<Object> e;
    public Set<Object> f;
    public int h;
    public final Collection<Object> g = new ArrayList<>();
}
