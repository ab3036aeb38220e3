// Stand-in for a kotlin-stdlib value built from an array under its shortened name: a read-only list view of the array.
package C5;

import java.util.AbstractList;

public final class q extends AbstractList<Object> {
    public final Object[] values;

    public q(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
