// Stand-in for the Kotlin stdlib's unsigned-array iterator: kind 2 walks a long array as UnsignedLong values.
package unsigned;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    private final int kind;
    private final long[] array;
    private int index;

    public ArrayIterator(int kind, long[] array) {
        this.kind = kind;
        this.array = array;
    }

    public boolean hasNext() {
        return index < array.length;
    }

    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return new UnsignedLong(array[index++]);
    }
}
