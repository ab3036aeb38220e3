package app.monitors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A device whose connection runs as a callbackFlow (ScanContinuation variant 13): [source] is the
 * suspend step that connects and answers the connected peripheral, [job] the job that forwards it,
 * and [dispatchers] give the scope that job runs in.
 */
interface SessionMonitor {
    val source: Any?
    var job: Job?
    val dispatchers: Dispatchers

    fun interface Dispatchers {
        fun scope(): CoroutineScope
    }
}
