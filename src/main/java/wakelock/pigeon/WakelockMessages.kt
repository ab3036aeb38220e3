package wakelock.pigeon

import android.app.Activity
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The wakelock host API that the channel handlers are built with. */
interface ErrorHandler

/** The plugin's side of the wakelock host API: the state that the handlers read and change. */
class WakelockApi : ErrorHandler {
    var state: Wakelock? = Wakelock()
}

/** Whether the wakelock is on, and the activity whose window keeps the screen on. */
class Wakelock {
    var enabled: Boolean = false
    var activity: Activity? = null
}

/** Dart's toggle request. */
data class ToggleMessage(val enabled: Boolean? = null) {
    fun toList(): List<Any?> = listOf(enabled)

    companion object {
        fun fromList(list: List<Any?>) = ToggleMessage(list[0] as Boolean?)
    }
}

/** The reply to isEnabled. */
data class WakelockStatus(val enabled: Boolean? = null) {
    fun toList(): List<Any?> = listOf(enabled)

    companion object {
        fun fromList(list: List<Any?>) = WakelockStatus(list[0] as Boolean?)
    }
}

/** The wakelock channels' codec: the standard one, with ToggleMessage as type 128 and WakelockStatus as 129. */
object WakelockCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        128.toByte() -> ToggleMessage.fromList(readValue(buffer) as List<Any?>)
        129.toByte() -> WakelockStatus.fromList(readValue(buffer) as List<Any?>)
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = when (value) {
        is ToggleMessage -> {
            stream.write(128)
            writeValue(stream, value.toList())
        }
        is WakelockStatus -> {
            stream.write(129)
            writeValue(stream, value.toList())
        }
        else -> super.writeValue(stream, value)
    }
}
