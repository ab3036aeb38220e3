// Stand-in for Kable's Connection: its state flow, logger and the job that completes when it closes.
package app.platform.bridge

import app.jobs.JobImpl
import app.log.LogNode
import kotlinx.coroutines.flow.MutableStateFlow

class Connection(@JvmField val logger: LogNode) {
    @JvmField
    val status = Status()

    @JvmField
    val closed: Any = JobImpl()

    class Status {
        @JvmField
        val flow = MutableStateFlow<ConnectionState>(ConnectionState.Connecting)
    }
}
