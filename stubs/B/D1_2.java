// Stand-in for camera-pipe's failure handler of the pruning queue under its shortened name: h receives the elements
// left when the queue fails.
package B;

import java.util.ArrayList;
import java.util.List;

public class D1_2 implements Q5.l_2 {
    public final List<Object> dropped = new ArrayList<>();

    @Override
    public Object h(Object leftovers) {
        dropped.addAll((List<?>) leftovers);
        return kotlin.Unit.INSTANCE;
    }
}
