// Stand-in for a kotlinx.coroutines Job's cancel(cause) under a shortened name: l = cancel with the failure; hands on to a real Job.
package b6

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

interface l0_2 {
    val job: Job

    /** cancel with cause (null: a plain cancel). */
    fun l(cause: Throwable?) {
        job.cancel(cause as? CancellationException ?: cause?.let { CancellationException(it.message).apply { initCause(it) } })
    }
}
