// Stand-in for kotlinx.coroutines builders under a shortened name: A = runBlocking, b = CoroutineScope(context), w = launch, h = cancel a scope.
package b6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class E_2 {
    private E_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object A(Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?>) block);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** launch(scope, context, start, block); the last argument is Kotlin's default-argument mask. */
    @SuppressWarnings("unchecked")
    public static Job w(CoroutineScope scope, CoroutineContext context, Object start, Object block, int mask) {
        CoroutineContext ctx = context != null ? context : EmptyCoroutineContext.INSTANCE;
        CoroutineStart how;
        if (start == null) {
            how = CoroutineStart.DEFAULT;
        } else if (start instanceof CoroutineStart) {
            how = (CoroutineStart) start;
        } else {
            how = CoroutineStart.valueOf(start.toString());
        }
        return BuildersKt.launch(scope, ctx, how, (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?>) block);
    }

    public static void h(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** async(scope, context, start, block); the last argument is Kotlin's default-argument mask. */
    @SuppressWarnings("unchecked")
    public static I_2 d(CoroutineScope scope, CoroutineContext context, Object start, Object block, int mask) {
        CoroutineContext ctx = context != null ? context : EmptyCoroutineContext.INSTANCE;
        CoroutineStart how = start instanceof CoroutineStart ? (CoroutineStart) start
                : start == null ? CoroutineStart.DEFAULT : CoroutineStart.valueOf(start.toString());
        return I_2.wrap(BuildersKt.async(scope, ctx, how, (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?>) block));
    }

    /** CompletableDeferred(value): already completed with value. */
    public static s_2 a(Object value) {
        return s_2.wrap(kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(value));
    }

    /** withContext(context, block) with the caller's continuation (typed Object so that Kotlin callers pass it explicitly): the result, or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public static Object H(CoroutineContext context, Object block, Object continuation) {
        return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?>) block,
                (kotlin.coroutines.Continuation<? super Object>) continuation);
    }

    /** runBlocking(context, block); an interrupt while waiting comes back as an IllegalStateException. */
    @SuppressWarnings("unchecked")
    public static Object B(CoroutineContext context, Object block) {
        try {
            return BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE,
                    (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?>) block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * withTimeoutOrNull(timeMillis, block), waited for on the calling thread: the block's result, or
     * null when it did not finish in time. The block gets its scope as a B_2.
     */
    @SuppressWarnings("unchecked")
    public static Object I(long timeMillis, Object block) {
        Function2<Object, kotlin.coroutines.Continuation<? super Object>, Object> body =
                (Function2<Object, kotlin.coroutines.Continuation<? super Object>, Object>) block;
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> scoped =
                (scope, continuation) -> body.invoke(asShortScope(scope), continuation);
        return B(EmptyCoroutineContext.INSTANCE, (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>)
                (scope, continuation) -> kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(timeMillis, scoped, continuation));
    }

    /** The scope as a B_2: itself when it is one, else one with the same context. */
    public static B_2 asShortScope(CoroutineScope scope) {
        if (scope instanceof B_2) {
            return (B_2) scope;
        }
        return new B_2() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }

    /** The Job of a context (context[Job]); throws when it has none. */
    public static kotlinx.coroutines.Job q(CoroutineContext context) {
        return kotlinx.coroutines.JobKt.getJob(context);
    }

    /** invokeOnCompletion(onCancelling, invokeImmediately = true, handler): handler is a Function1 of the cause. */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.DisposableHandle t(kotlinx.coroutines.Job job, boolean onCancelling, Object handler) {
        return job.invokeOnCompletion(onCancelling, true, (kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit>) handler);
    }
}
