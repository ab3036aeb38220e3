// Stand-in for Guava's ImmutableEntry under its shortened name: a read-only map entry.
package F2;

import java.util.AbstractMap;

public class C_2 extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public C_2(Object key, Object value) {
        super(key, value);
    }
}
