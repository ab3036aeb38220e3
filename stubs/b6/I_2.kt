// Stand-in for kotlinx.coroutines.Deferred under its shortened name: u = await; hands on to a real one.
package b6

import kotlinx.coroutines.Deferred

interface I_2 : H_2 {
    override val job: Deferred<*>

    /** await. */
    suspend fun u(): Any? = job.await()

    companion object {
        @JvmStatic
        fun wrap(deferred: Deferred<*>): I_2 = object : I_2 {
            override val job = deferred
            override fun toString() = deferred.toString()
        }
    }
}
