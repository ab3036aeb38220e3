// Stand-in for kotlin.collections.EmptyList under a shortened name: EMPTY is an empty, read-only list.
package collections;

import java.util.AbstractList;

public final class PipeStateConstants extends AbstractList<Object> {
    public static final PipeStateConstants EMPTY = new PipeStateConstants();

    private PipeStateConstants() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
