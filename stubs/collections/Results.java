// Stand-in for kotlin.collections.listOf(element) under the name Pigeon Flutter APIs wrap their arguments with; hands on to kotlin.collections.CollectionsKt.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Results {
    private Results() {
    }

    public static List<Object> ok(Object value) {
        return CollectionsKt.listOf(value);
    }
}
