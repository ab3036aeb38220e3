// Stand-in for Guava's AbstractMapBasedMultimap.WrappedCollection under its shortened name: Y = delegate, i0 = the multimap, d = refreshIfEmpty, e = removeIfEmpty.
package F2;

import java.util.Collection;

public class r_2 {
    public final v_2 i0;
    public final Object key;
    public Collection<Object> Y;
    public final r_2 ancestor;

    public r_2(v_2 multimap, Object key, Collection<Object> delegate, r_2 ancestor) {
        this.i0 = multimap;
        this.key = key;
        this.Y = delegate;
        this.ancestor = ancestor;
    }

    /** refreshIfEmpty: an emptied delegate is replaced by the one the multimap now holds for key. */
    public void d() {
        if (ancestor != null) {
            ancestor.d();
            return;
        }
        if (Y.isEmpty()) {
            Collection<Object> current = i0.map.get(key);
            if (current != null) {
                Y = current;
            }
        }
    }

    /** removeIfEmpty: an empty collection's key leaves the multimap. */
    public void e() {
        if (ancestor != null) {
            ancestor.e();
        } else if (Y.isEmpty()) {
            i0.map.remove(key);
        }
    }
}
