// Stand-in for the Flutter engine's basic message channel reply (BasicMessageChannel.Reply) under its shortened name.
package channel;

public interface Reply extends io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
}
