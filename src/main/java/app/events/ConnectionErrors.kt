package app.events

import app.reporting.ErrorListener
import java.util.Collections
import records.ConnectionLog
import recording.LogSession

/**
 * The devices plugin's diagnostics bus. Connection steps, commands, received data and failures are
 * reported here; the optional [listener] gets each one. [track] starts a new connection log for a
 * device (what getDiagnosticLog replies) and installs a listener that writes every event into it.
 */
object ConnectionErrors {
    /** Optional; events are dropped when none is set. */
    @JvmField
    @Volatile
    var listener: ErrorListener? = null

    /** Addresses (lower case) of every device the plugin has resolved during scans. */
    @JvmField
    val knownAddresses: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @JvmStatic
    fun setListener(listener: ErrorListener?) {
        this.listener = listener
    }

    /**
     * Starts a fresh connection log for the device at [address] and routes every later event into
     * it, until [setListener] replaces or removes the listener.
     */
    @JvmStatic
    fun track(address: String, name: String?) {
        val session = LogSession(0)
        ConnectionLog.session = session
        listener = ErrorListener { type, message, details -> session.record(type, message, details) }
        session.record("CONNECT", "${name ?: ""} ($address)", null)
    }

    /** Reports [message] as an event of [type] without details. */
    @JvmStatic
    fun report(type: ErrorType, message: String) {
        listener?.onEvent(type, message, null)
    }

    /** Records a failure (or, with null, a normal end) as an ERROR event carrying the throwable. */
    @JvmStatic
    fun record(error: Throwable?) {
        if (error == null) return
        listener?.onEvent(ErrorType.ERROR, error.message ?: error.javaClass.simpleName, error.javaClass.name)
    }
}
