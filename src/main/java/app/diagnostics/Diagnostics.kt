package app.diagnostics

import records.ScanEvent
import records.ScanLog

/**
 * The scan side of the devices plugin's diagnostics: how a scan ended goes into the discovery log
 * ([ScanLog]); connection events go through app.events.ConnectionErrors instead.
 */
object Diagnostics {
    /** Records the end of a scan's collection: [error] when it failed, null when it completed. */
    @JvmStatic
    fun record(error: Throwable?) {
        if (error == null) {
            ScanLog.record(ScanEvent.SCAN_COMPLETE, "")
        } else {
            ScanLog.record(ScanEvent.SCAN_ERROR, error.message ?: error.javaClass.simpleName, error.javaClass.name)
        }
    }
}
