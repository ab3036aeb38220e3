// Stand-in for camera-pipe's request completion (a CompletableDeferred<Unit>) under a shortened name: post = complete, n = invokeOnCompletion; hands on to kotlinx.
package jobs;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.DisposableHandle;

public class ActionDispatcher {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    /** complete(value): false when already complete. */
    public boolean post(Object value) {
        return deferred.complete(value);
    }

    /** invokeOnCompletion(handler). */
    @SuppressWarnings("unchecked")
    public DisposableHandle n(Function1 handler) {
        return deferred.invokeOnCompletion(handler);
    }

    public boolean isDone() {
        return deferred.isCompleted();
    }
}
