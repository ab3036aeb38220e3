// Stand-in for Flutter's MethodChannel.MethodCallHandler under its shortened name; a MethodChannel hands it calls as e5.n_2.
package e5;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface o_2 extends MethodChannel.MethodCallHandler {
    void onMethodCall(n_2 call, app.camera.MethodResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall(new n_2(call.method, call.arguments), new ResultAdapter(result));
    }

    /** The Flutter result under the shortened names the handlers use (reply = success, unsupported = notImplemented). */
    final class ResultAdapter implements app.camera.MethodResult, app.camera.EventSink {
        private final MethodChannel.Result result;

        public ResultAdapter(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void success(Object value) {
            result.success(value);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            result.error(errorCode, errorMessage, errorDetails);
        }

        @Override
        public void notImplemented() {
            result.notImplemented();
        }

        @Override
        public void reply(Object value) {
            result.success(value);
        }

        @Override
        public void unsupported() {
            result.notImplemented();
        }
    }
}
