// Stand-in for Flutter's EventChannel.EventSink under its shortened name: c = success, b = error, a = endOfStream.
package e5;

public interface h_2 {
    void c(Object event);

    void b(String errorCode, String errorMessage, Object errorDetails);

    void a();
}
