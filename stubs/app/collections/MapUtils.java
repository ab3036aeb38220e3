// Stand-in for kotlin.collections' mapCapacity and toMutableMap under a shortened name; hands on to kotlin.collections.MapsKt.
package app.collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map toMutableMap(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
