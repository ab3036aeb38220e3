// Stand-in for kotlin.collections.CollectionsKt under a shortened name: i(iterable, default) = collectionSizeOrDefault.
package D5;

import java.util.Collection;

public final class m_2 {
    private m_2() {
    }

    public static int i(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
