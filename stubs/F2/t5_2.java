// Stand-in for kotlinx.coroutines' cancel(job or scope) under a shortened name; hands on to kotlinx.
package F2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class t5_2 {
    private t5_2() {
    }

    public static void a(Object jobOrScope) {
        if (jobOrScope instanceof Job) {
            ((Job) jobOrScope).cancel(null);
        } else if (jobOrScope instanceof CoroutineScope) {
            CoroutineScopeKt.cancel((CoroutineScope) jobOrScope, null);
        }
    }
}
