// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine under its shortened name: extends the real one.
package b6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class C0_2 extends ScopeCoroutine<Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public C0_2(CoroutineContext context, Continuation continuation, int kind) {
        super(context, (Continuation<? super Object>) continuation);
        this.kind = kind;
    }
}
