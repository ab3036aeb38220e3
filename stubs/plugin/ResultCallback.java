// Stand-in for io.flutter.plugin.common.MethodChannel.Result under a shortened name.
package plugin;

public interface ResultCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
