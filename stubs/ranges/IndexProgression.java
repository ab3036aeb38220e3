// Stand-in for kotlin.ranges.IntProgression under a shortened name (first, last, step).
package ranges;

import kotlin.ranges.IntProgression;

public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int start, int endInclusive, int step) {
        IntProgression progression = IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }
}
