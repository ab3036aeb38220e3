// Stand-in for camera-pipe's focus-and-metering completion signal: complete() marks the pending focus action finished; hands on to a kotlinx CompletableDeferred.
package app.repository

import kotlinx.coroutines.CompletableDeferred

class FocusCompleter {
    val done = CompletableDeferred<Unit>()

    fun complete(): Boolean = done.complete(Unit)
}