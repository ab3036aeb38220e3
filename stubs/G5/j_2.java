// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its shortened name: X = the empty context.
package G5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final CoroutineContext X = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
