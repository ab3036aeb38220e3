// Stand-in for Flutter's EventChannel.StreamHandler under a shortened name: setListener = onListen, onCancel() = onCancel.
package events;

import io.flutter.plugin.common.EventChannel;

public interface EventSubscription extends EventChannel.StreamHandler {
    void setListener(Object arguments, EventReceiver receiver);

    void onCancel();

    @Override
    default void onListen(Object arguments, EventChannel.EventSink events) {
        setListener(arguments, (EventReceiver) events);
    }

    @Override
    default void onCancel(Object arguments) {
        onCancel();
    }
}
