package records

import recording.LogSession

/** The connection log that getDiagnosticLog replies: the session of the device tracked last. */
object ConnectionLog {
    @JvmStatic
    @Volatile
    var session: LogSession? = null
}
