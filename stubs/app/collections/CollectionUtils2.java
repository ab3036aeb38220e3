// Stand-in for kotlin.collections.CollectionsKt.toList(Iterable) under a shortened name; hands on to the real one.
package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
