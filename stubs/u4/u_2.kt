// Stand-in for Kable's disconnect-and-wait block under its shortened name: disconnects the GATT, then waits for the state Disconnected.
package u4

import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

class u_2(private val connection: y_2, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        connection.a.disconnect()
        (connection.c.a as e6.g0_2).flow.first { it is j0 }
        return Unit
    }
}
