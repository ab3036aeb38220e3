// Stand-in for kotlinx.coroutines.flow's merge and launchIn under a shortened name; hands on to kotlinx.
package streams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object Streams {
    @JvmStatic
    fun merge(vararg flows: Flow<Any?>): Flow<Any?> = kotlinx.coroutines.flow.merge(*flows)

    @JvmStatic
    fun launchIn(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
