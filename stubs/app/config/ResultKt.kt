// Stand-in for kotlinx's trySendBlocking under a shortened name: Unit when accepted, else a ResultSink (the failure).
package app.config

import app.channels.ResultSink
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

object ResultKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sendBlocking(scope: Any?, value: Any?): Any {
        val result = (scope as SendChannel<Any?>).trySendBlocking(value)
        return if (result.isSuccess) Unit else ResultSink(result.exceptionOrNull())
    }
}
