// Stand-in for a bound Map::get reference holder under its shortened name: a = the map.
package p6;

import java.util.Map;

public class q {
    public final Map a;

    public q(Map map) {
        this.a = map;
    }
}
