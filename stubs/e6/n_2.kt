// Stand-in for a kotlinx flow block run in its own coroutine scope (flowScope) under a shortened name: a = run it for a collector.
package e6

import kotlinx.coroutines.CoroutineScope

fun interface n_2 {
    suspend fun a(scope: CoroutineScope, collector: j_2)
}
