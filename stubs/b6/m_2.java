// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its shortened name: resumes its delegate once; k0 reads its state (a z0 while active).
package b6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class m_2 implements Continuation<Object> {
    private static final class Active implements z0 {
        @Override
        public String toString() {
            return "Active";
        }
    }

    public static final AtomicReferenceFieldUpdater<m_2, Object> k0 =
            AtomicReferenceFieldUpdater.newUpdater(m_2.class, Object.class, "_state");

    public final Continuation<Object> delegate;
    volatile Object _state = new Active();

    public m_2(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object state = _state;
        if (state instanceof z0 && k0.compareAndSet(this, state, result)) {
            // Resumes the delegate on the calling thread, whereas kotlinx.coroutines dispatches
            // the resume through the context's dispatcher.
            delegate.resumeWith(result);
            return;
        }
        throw new IllegalStateException("Already resumed, but proposed with update " + result);
    }
}
