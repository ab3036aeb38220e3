// Stand-in for a library observer registry: callbacks to their executors.
package codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry {
    public final Map callbacks = new LinkedHashMap<>();
}
