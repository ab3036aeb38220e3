// Stand-in for Kotlin's sequence sources: kind 0 = a list's asSequence(), kind 1 = withIndex() of a sequence.
package collections;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Node implements Sequence<Object> {
    public final int kind;
    public final Object source;
    private final Sequence<?> delegate;

    public Node(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.delegate = kind == 0 ? CollectionsKt.asSequence((Iterable<?>) source) : SequencesKt.withIndex((Sequence<?>) source);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) delegate.iterator();
    }
}
