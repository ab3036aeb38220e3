// Stand-in for kotlinx.coroutines.Job (JobSupport) under its shortened name: n = invokeOnCompletion, V = complete, x = cancel, K = getCompleted; hands on to a real Job.
package b6

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

interface t0_2 {
    /** The real job behind this one. */
    val job: Job

    /** invokeOnCompletion: the handler gets the failure, or null on success. */
    @Suppress("UNCHECKED_CAST")
    fun n(handler: Function1<*, *>): DisposableHandle =
        job.invokeOnCompletion { cause -> (handler as Function1<Any?, Any?>).invoke(cause) }

    /** complete(value) for a completable job or deferred; false when it was already complete. */
    @Suppress("UNCHECKED_CAST")
    fun V(value: Any?): Boolean = when (val j = job) {
        is CompletableDeferred<*> -> (j as CompletableDeferred<Any?>).complete(value)
        is CompletableJob -> j.complete()
        else -> false
    }

    /** cancel(cause). */
    fun x(cause: CancellationException?) = job.cancel(cause)

    /** getCompleted of a completed deferred (JobSupport.getCompletedInternal). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun K(): Any? = (job as kotlinx.coroutines.Deferred<*>).getCompleted()

    companion object {
        @JvmStatic
        fun wrap(job: Job): t0_2 = job as? t0_2 ?: when (job) {
            is CompletableDeferred<*> -> s_2.wrap(job)
            is kotlinx.coroutines.Deferred<*> -> I_2.wrap(job)
            else -> object : t0_2 {
                override val job = job
                override fun toString() = job.toString()
            }
        }
    }
}
