// Stand-in for the observe pipeline's catch block under a shortened name: kind 2 reports "Notification error (<short id>): <message>" on the diagnostics bus, then rethrows.
package C6

import app.events.ConnectionErrors
import app.events.ErrorType

class f(@JvmField val characteristic: Any?, completion: Any?, @JvmField val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? {
        val error = cause as Throwable
        ConnectionErrors.listener?.onEvent(
            ErrorType.ERROR,
            "Notification error (" + X5.i.B(4, characteristic.toString()) + "): " + error.message,
            null,
        )
        throw error
    }
}
