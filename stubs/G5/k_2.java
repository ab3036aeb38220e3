// Stand-in for kotlin.coroutines.SafeContinuation under a shortened name: resumes the continuation it wraps at most once; hands on to the real one.
package G5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 implements d_2 {
    private final SafeContinuation safe;

    public k_2(Continuation delegate) {
        this.safe = new SafeContinuation(delegate);
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }

    /** The result when already resumed (throwing a failure), else the suspended marker. */
    public Object getOrThrow() {
        return safe.getOrThrow();
    }
}