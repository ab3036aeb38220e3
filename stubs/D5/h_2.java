// Stand-in for kotlin.collections.ArraysKt under a shortened name: b(array) = asList.
package D5;

import java.util.Arrays;
import java.util.List;

public final class h_2 {
    private h_2() {
    }

    public static <T> List<T> b(T[] array) {
        return Arrays.asList(array);
    }
}
