// Stand-in for Flutter's MethodChannel.Result under a shortened name: c = success, b = error.
package d5;

public interface o_2 {
    void c(Object result);

    void b(String errorCode, String errorMessage, Object errorDetails);
}
