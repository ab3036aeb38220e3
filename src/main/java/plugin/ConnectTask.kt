package plugin

import android.util.Log
import app.events.ConnectionErrors
import app.events.ErrorType

/**
 * What the devices plugin does once a connection job's action is done, [kind] picking which: 1
 * (disconnectFromAnalyzer) reports the disconnect on the diagnostics bus and hands the result on to
 * [onDone].
 */
class ConnectTask(
    @JvmField val host: Any?,
    @JvmField val name: String?,
    @JvmField val address: String,
    @JvmField val onDone: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        Log.d("DEVICES_LIB_ANDROID", "Disconnected from ${name ?: ""} ($address)")
        ConnectionErrors.report(ErrorType.DISCONNECT, "${name ?: ""} ($address)")
        (onDone as (Any?) -> Any?).invoke(result)
        return Unit
    }
}
