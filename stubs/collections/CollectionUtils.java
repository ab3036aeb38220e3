// Stand-in for kotlin.collections.CollectionsKt under a shortened name: toList hands on to the stdlib.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** Whether two lists hold equal elements in the same order (null equals only null). */
    public static boolean equalLists(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
