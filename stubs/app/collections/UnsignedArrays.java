// Stand-in for the Kotlin stdlib's array search; hands on to kotlin.collections.ArraysKt.
package app.collections;

import kotlin.collections.ArraysKt;

public final class UnsignedArrays {
    private UnsignedArrays() {
    }

    public static boolean contains(long[] array, long value) {
        return ArraysKt.contains(array, value);
    }
}
