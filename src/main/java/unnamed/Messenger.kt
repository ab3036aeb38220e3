package unnamed

import io.flutter.plugin.common.MessageCodec
import messaging.MessageTransport
import pigeon.DevicesCodec

/**
 * The devices plugin's Pigeon Flutter API (DevicesFlutterApi): what it sends to Dart goes through
 * [transport] on `dev.flutter.pigeon.devices_lib_flutter.DevicesFlutterApi.<method>`, followed by
 * `.` and [channelSuffix] when that is not empty, encoded with [codec]. The scanner callback is sent
 * by `camera.ContinuationHandler` kind 13.
 */
class Messenger @JvmOverloads constructor(
    @JvmField val transport: MessageTransport,
    @JvmField val channelSuffix: String = "",
) {
    companion object {
        @JvmField
        val codec: Lazy<MessageCodec<Any?>> = lazy { DevicesCodec.codec }
    }
}
