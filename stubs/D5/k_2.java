// Stand-in for kotlin.collections.CollectionsKt (first, ...) under a shortened name; hands on to the real one.
package D5;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    /** first(iterable): throws NoSuchElementException when empty. */
    public static Object t(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    /** first(list): throws NoSuchElementException when empty. */
    public static Object r(java.util.List list) {
        return CollectionsKt.first(list);
    }

    /** toList(iterable): a copy. */
    public static java.util.List I(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
