// Stand-in for CameraX's Quirks: get(type) = the quirk of that class, or null.
package session;

import java.util.ArrayList;
import java.util.List;

public class QuirkList {
    public final List<Object> quirks = new ArrayList<>();

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
