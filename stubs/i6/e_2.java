// Stand-in for kotlinx.coroutines.Dispatchers under a shortened name: Z = the default dispatcher.
package i6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e_2 {
    public static final CoroutineDispatcher Z = Dispatchers.getDefault();

    private e_2() {
    }
}
