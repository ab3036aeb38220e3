// Stand-in for Flutter's MethodChannel.Result under a shortened name: the answer to one method call.
package messaging;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
