// Stand-in for kotlin.enums.EnumEntries under a shortened name: the constants of an enum, in declaration order, as a list.
package registry;

import collections.AnalyzerList;
import java.util.AbstractList;
import java.util.List;

public final class AnalyzerRegistry<E> extends AbstractList<E> implements AnalyzerList<E> {
    private final List<E> entries;

    public AnalyzerRegistry(E[] constants) {
        this.entries = List.of(constants);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
