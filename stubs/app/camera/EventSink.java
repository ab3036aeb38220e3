// Stand-in for a Flutter method result under a shortened name: reply = success, unsupported = notImplemented.
package app.camera;

public interface EventSink {
    void reply(Object value);

    void unsupported();
}
