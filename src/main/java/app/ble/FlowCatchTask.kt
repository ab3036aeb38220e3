package app.ble

import app.events.ConnectionErrors
import app.events.ErrorType
import co.touchlab.kermit.Logger

/**
 * The catch stage of a device's notification pipeline: the error is logged and reported on the
 * diagnostics bus, and the shared flow ends quietly. [arity] and [completion] are the lambda's
 * arity and continuation slot; [kind] 1 is the uroflowmeter's pipeline.
 */
class FlowCatchTask(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) :
    suspend (Any?, Throwable) -> Unit {
    override suspend fun invoke(collector: Any?, error: Throwable) {
        val where = if (kind == 1) "UROFLOW setupNotification" else "Notification"
        Logger.e("$where catch: ${error.message}", error)
        ConnectionErrors.report(ErrorType.ERROR, "$where error: ${error.message ?: error.javaClass.simpleName}")
    }
}
