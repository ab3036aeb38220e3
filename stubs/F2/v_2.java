// Stand-in for Guava's AbstractMapBasedMultimap under its shortened name: the backing map and i0 = totalSize.
package F2;

import java.util.Collection;
import java.util.Map;

public class v_2 {
    /** The backing map from key to its values. */
    public final Map<Object, Collection<Object>> map;
    /** totalSize: the number of values over all keys. */
    public int i0;

    public v_2(Map<Object, Collection<Object>> map) {
        this.map = map;
        for (Collection<Object> values : map.values()) {
            i0 += values.size();
        }
    }
}
