// Stand-in for kotlinx.coroutines.flow.FlowCollector under its shortened name: j = emit; a real FlowCollector.
package e6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface j_2 extends FlowCollector<Object> {
    /** emit(value) with the caller's continuation. */
    default Object j(Object value, Continuation<? super Unit> continuation) {
        return emit(value, continuation);
    }
}
