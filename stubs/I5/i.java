// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shortened name: extends the real one; f = invoke, k = create, m = invokeSuspend.
package I5;

import G5.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda implements d_2 {
    public i(int arity, d_2 completion) {
        super(arity, completion);
    }

    /** invoke: builds a fresh copy through k and runs it. */
    public abstract Object f(Object value, Object completion);

    /** create: a fresh copy holding value, completing into completion. */
    public abstract d_2 k(d_2 completion, Object value);

    /** invokeSuspend. */
    public abstract Object m(Object result);

    public Object invoke(Object value, Object completion) {
        return f(value, d_2.wrap(completion));
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(d_2.wrap(completion), value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result);
    }
}
