// Stand-in for Guava's AbstractMapBasedMultimap.AsMap under a descriptive name: Z = the submap, h0 = the multimap.
package app.bluetooth;

import F2.v_2;
import java.util.Collection;
import java.util.Map;

public class LevelRange {
    public final Map<Object, Collection<Object>> Z;
    public final v_2 h0;

    public LevelRange(v_2 multimap, Map<Object, Collection<Object>> subMap) {
        this.h0 = multimap;
        this.Z = subMap;
    }
}
