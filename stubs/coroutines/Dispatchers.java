// Stand-in for kotlinx.coroutines.Dispatchers under a shortened name: DEFAULT = Dispatchers.Default.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
