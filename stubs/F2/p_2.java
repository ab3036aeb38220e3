// Stand-in for Guava's AbstractMapBasedMultimap.RandomAccessWrappedList under its shortened name.
package F2;

import java.util.List;
import java.util.RandomAccess;

public class p_2 extends r_2 implements RandomAccess {
    public p_2(v_2 multimap, Object key, List delegate, r_2 ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
