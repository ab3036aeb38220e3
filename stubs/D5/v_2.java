// Stand-in for kotlin.collections.EmptyList under its shortened name: X = the instance.
package D5;

import java.util.Collections;
import java.util.List;

public final class v_2 {
    public static final List<Object> X = Collections.emptyList();

    private v_2() {
    }
}
