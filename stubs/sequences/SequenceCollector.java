// Stand-in for kotlin.sequences.SequencesKt.toList under a shortened name.
package sequences;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceCollector {
    private SequenceCollector() {
    }

    public static List toList(Object sequence) {
        return SequencesKt.toList((Sequence<?>) sequence);
    }
}
