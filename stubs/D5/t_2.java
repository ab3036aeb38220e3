// Stand-in for kotlin.collections.EmptySet under its shortened name: X = the instance.
package D5;

import java.util.Collections;
import java.util.Set;

public final class t_2 {
    public static final Set<Object> X = Collections.emptySet();

    private t_2() {
    }
}
