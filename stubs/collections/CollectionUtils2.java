// Stand-in for kotlin.collections.CollectionsKt__IterablesKt under a shortened name: sizeOr = collectionSizeOrDefault.
package collections;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int sizeOr(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
