// Stand-in for androidx.lifecycle CreationExtras under its shortened name: a map of values.
package V0;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map<String, Object> values = new HashMap<>();
}
