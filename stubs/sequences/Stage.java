// Stand-in for Kotlin's FilteringSequence (kind 0, keeps items the function accepts) and TransformingSequence (kind 1, maps).
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Stage implements Sequence<Object> {
    public final Object source;
    public final Object function;
    public final int kind;

    public Stage(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        Sequence<Object> seq = (Sequence<Object>) source;
        Function1<Object, Object> fn = (Function1<Object, Object>) function;
        // Any kind but 0 maps, and no case keeps the rejected items, as FilteringSequence does
        // with sendWhen false.
        Sequence<Object> out = kind == 0
                ? SequencesKt.filter(seq, value -> (Boolean) fn.invoke(value))
                : SequencesKt.map(seq, fn);
        return out.iterator();
    }
}
