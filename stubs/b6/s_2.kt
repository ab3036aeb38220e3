// Stand-in for kotlinx.coroutines.CompletableDeferred under its shortened name: V = complete, i0 = completeExceptionally, u = await; hands on to a real one.
package b6

import kotlinx.coroutines.CompletableDeferred

interface s_2 : I_2, r_2 {
    override val job: CompletableDeferred<*>

    /** completeExceptionally(failure). */
    fun i0(failure: Throwable): Boolean = job.completeExceptionally(failure)

    companion object {
        @JvmStatic
        fun wrap(deferred: CompletableDeferred<*>): s_2 = object : s_2 {
            override val job = deferred
            override fun toString() = deferred.toString()
        }
    }
}
