// Stand-in for kotlinx.coroutines.NonCancellable under a shortened name: Y = the NonCancellable context.
package b6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

object x0_2 {
    @JvmField
    val Y: CoroutineContext = NonCancellable
}
