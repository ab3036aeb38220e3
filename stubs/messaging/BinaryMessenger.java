// The Flutter engine's binary messenger under the name the plugin binding hands on (see io.flutter.plugin.common.BinaryMessenger).
package messaging;

public interface BinaryMessenger extends io.flutter.plugin.common.BinaryMessenger, MessageTransport {
}
