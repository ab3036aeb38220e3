// Stand-in for kotlinx.coroutines.CoroutineScope under a shortened name: context() is its coroutineContext.
package app.jobs

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface Scope : CoroutineScope {
    fun context(): CoroutineContext = coroutineContext

    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): Scope = scope as? Scope ?: object : Scope {
            override val coroutineContext: CoroutineContext get() = scope.coroutineContext
        }
    }
}
