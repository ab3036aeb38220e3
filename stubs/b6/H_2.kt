// Stand-in for kotlinx.coroutines.Deferred (the interface) under its shortened name: d = getCompleted; hands on to a real one.
package b6

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

interface H_2 : t0_2 {
    override val job: Deferred<*>

    /** getCompleted: the value of a completed deferred (throws its failure, or IllegalStateException while active). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun d(): Any? = job.getCompleted()
}