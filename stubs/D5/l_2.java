// Stand-in for kotlin.collections.CollectionsKt under a shortened name: e(elements) = listOf; hands on to the real one.
package D5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static List e(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element). */
    public static List d(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** lastIndex(list). */
    public static int c(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
