// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its shortened name: value, l(expect, update) = compareAndSet; hands on to a real one.
package e6;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class g0_2 {
    public final MutableStateFlow<Object> flow;

    public g0_2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }

    /** compareAndSet(expect, update); the NULL symbol f6.c_2.b stands for null. */
    public boolean l(Object expect, Object update) {
        return flow.compareAndSet(expect == f6.c_2.b ? null : expect, update == f6.c_2.b ? null : update);
    }
}
