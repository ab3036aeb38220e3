// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a shortened name: extends the real one.
package app.coroutine.impl;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
