// Stand-in for Flutter's MethodCall under its shortened name: the method name and its arguments.
package messaging;

public class ChannelCall extends io.flutter.plugin.common.MethodCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
