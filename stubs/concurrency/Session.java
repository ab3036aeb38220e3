// Stand-in for camera-pipe's thread holder under a shortened name: scope and context where its blocks run.
package concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class Session {
    public final CoroutineScope scope;
    public final CoroutineContext context;

    public Session(CoroutineScope scope, CoroutineContext context) {
        this.scope = scope;
        this.context = context;
    }
}
