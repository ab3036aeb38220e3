// Stand-in for kotlin.collections.ArraysKt under a shortened name: slice by a range, asIterable.
package collections;

import java.util.Arrays;
import kotlin.collections.ArraysKt;
import ranges.IndexRange;

public final class UnsignedArrays {
    private UnsignedArrays() {
    }

    /** The bytes at the indices first..last (inclusive); an empty range gives an empty array. */
    public static byte[] slice(byte[] bytes, IndexRange range) {
        if (range.first > range.last) {
            return new byte[0];
        }
        return Arrays.copyOfRange(bytes, range.first, range.last + 1);
    }

    public static Iterable<Byte> asIterable(byte[] bytes) {
        return ArraysKt.asIterable(bytes);
    }
}
