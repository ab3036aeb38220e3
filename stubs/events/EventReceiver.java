// Stand-in for Flutter's EventChannel.EventSink under a shortened name: finish = endOfStream.
package events;

public interface EventReceiver {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void finish();
}
