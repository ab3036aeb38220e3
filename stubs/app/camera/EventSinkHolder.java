// Stand-in for a holder whose completion is completed when a task ends.
package app.camera;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class EventSinkHolder {
    public final CompletableDeferred<Object> completion = CompletableDeferredKt.CompletableDeferred(null);
}
