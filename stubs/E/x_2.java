// Stand-in for CameraX's CaptureConfig.Builder under its shortened name: g() builds the config from what was set.
package E;

import java.util.LinkedHashMap;
import java.util.Map;

public class x_2 {
    public final int kind;
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public x_2(int kind) {
        this.kind = kind;
    }

    public Map<Object, Object> g() {
        return new LinkedHashMap<>(options);
    }
}
