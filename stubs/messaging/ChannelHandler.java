// Stand-in for Flutter's MethodChannel.MethodCallHandler under its shortened name; registered on a MethodChannel, it
// receives each call with a reply that is also a replies.PendingReply.
package messaging;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface ChannelHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        ChannelCall channelCall = call instanceof ChannelCall ? (ChannelCall) call : new ChannelCall(call.method, call.arguments);
        onMethodCall(channelCall, replies.PendingReply.of(result));
    }
}
