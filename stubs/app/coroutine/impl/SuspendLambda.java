// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a shortened name: extends the real one, and takes create with its arguments in the order (completion, value).
package app.coroutine.impl;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create(completion, value): a fresh copy holding value, completing into completion. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
