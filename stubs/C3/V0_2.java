// Stand-in for Firebase Sessions' SessionEvent under its shortened name: the event's fields, by name.
package C3;

import java.util.LinkedHashMap;
import java.util.Map;

public class V0_2 {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
