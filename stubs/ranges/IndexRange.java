// Stand-in for kotlin.ranges.IntRange under a shortened name.
package ranges;

public class IndexRange extends IndexProgression {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
