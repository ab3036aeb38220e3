/*
 * A suspend function object whose mode picks an action on the connection held in the ref. Mode 0
 * returns r5_2.a of its n0, and mode 1 calls e(), logging any exception as a warning instead of
 * rethrowing it. Every other mode calls E_2.I with 5000 and a mode-1 instance.
 */
package app.disconnect

import F2.r5_2
import kotlin.jvm.internal.Ref
import b6.B_2
import b6.E_2
import u4.i
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class DisconnectCoroutine(val connection: Ref.ObjectRef<*>, val mode: Int) : suspend (B_2) -> Any? {

    override suspend fun invoke(scope: B_2): Any? {
        when (mode) {
            0 -> {
                return r5_2.a((connection.element as i).n0)
            }
            1 -> {
                try {
                    (connection.element as i).e()
                } catch (e: Exception) {
                    val logger = Logger
                    val message = "Disconnect error: " + e.message
                    val severity = Severity.Warn
                    if (logger.config.minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, logger.tag, null, message)
                    }
                }
                return Unit
            }
            else -> {
                // The same ref is passed on, so the mode-1 call uses whatever the ref's element
                // holds when it runs.
                E_2.I(5000L, DisconnectCoroutine(connection, 1))
                return Unit
            }
        }
    }
}
