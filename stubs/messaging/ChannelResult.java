// Stand-in for Flutter's MethodChannel.Result under its shortened name (the same answer as messaging.MethodResult).
package messaging;

public interface ChannelResult extends MethodResult {
}
