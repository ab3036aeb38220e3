package pigeon

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import messaging.PayloadCodec
import unnamed.DeviceInfoDto
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The devices plugin's Pigeon codec: the standard one, with [DeviceInfoDto] as type 129. */
class DevicesPigeonCodec : StandardMessageCodec(), PayloadCodec {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        129.toByte() -> (readValue(buffer) as? List<Any?>)?.let { DeviceInfoDto.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is DeviceInfoDto -> {
                stream.write(129)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}

/** The codec that the host API channels (DevicesHostApi) are built with. */
object DevicesCodec {
    @JvmStatic
    val codec: MessageCodec<Any?> by lazy { DevicesPigeonCodec() }
}
