// Stand-in for a kotlinx CompletableJob/Deferred under a shortened name: finish completes the real job, or fails it with a FailedCompletion's cause.
package app.jobs

import kotlinx.coroutines.CompletableDeferred

class JobImpl(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) : Job {
    override fun finish(state: Any?): Any? =
        if (state is FailedCompletion) deferred.completeExceptionally(state.cause) else deferred.complete(state)
}
