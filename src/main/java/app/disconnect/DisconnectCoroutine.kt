package app.disconnect

import F2.r5_2
import kotlin.jvm.internal.Ref
import b6.B_2
import b6.E_2
import u4.i
import y1.h_2

class DisconnectCoroutine(val connection: Ref.ObjectRef<*>, val mode: Int) : suspend (B_2) -> Any? {

    override suspend fun invoke(scope: B_2): Any? {
        when (mode) {
            0 -> {
                return r5_2.a((connection.element as i).n0)
            }
            1 -> {
                // A failed disconnect is logged, not rethrown, so callers still get Unit.
                try {
                    (connection.element as i).e()
                } catch (e: Exception) {
                    val logger = h_2.b
                    val message = "Disconnect error: " + e.message
                    val severity = y1.i.Warn
                    // Logs only when the configured minimum severity is Warn or lower.
                    if ((logger.a as y1.d_2).a.compareTo(severity) <= 0) {
                        logger.q(message, null, severity)
                    }
                }
                return Unit
            }
            else -> {
                // Any mode other than 0 and 1 runs mode 1 through E_2.I with 5000L and returns
                // Unit.
                E_2.I(5000L, DisconnectCoroutine(connection, 1))
                return Unit
            }
        }
    }
}
