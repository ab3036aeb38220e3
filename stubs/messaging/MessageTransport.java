// Stand-in for the Flutter engine's binary messenger under the name the Pigeon Flutter APIs keep it (see io.flutter.plugin.common.BinaryMessenger).
package messaging;

public interface MessageTransport extends io.flutter.plugin.common.BinaryMessenger {
}
