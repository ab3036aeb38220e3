// Stand-in for camera-pipe's focus-and-metering result: completeExceptionally fails it; hands on to a kotlinx CompletableDeferred.
package app.repository

import kotlinx.coroutines.CompletableDeferred

class ActionDispatcher {
    val result = CompletableDeferred<Any?>()

    fun completeExceptionally(exception: Throwable): Boolean = result.completeExceptionally(exception)
}