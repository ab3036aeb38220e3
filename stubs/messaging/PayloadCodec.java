// Stand-in for the Flutter engine's message codec under the name the Pigeon Flutter APIs use (see io.flutter.plugin.common.MessageCodec).
package messaging;

public interface PayloadCodec extends io.flutter.plugin.common.MessageCodec<Object> {
}
