// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair) under a shortened name.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import unsigned.KeyValue;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(KeyValue... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
