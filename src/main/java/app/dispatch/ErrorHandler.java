package app.dispatch;

import io.flutter.plugin.common.EventChannel;

/**
 * The barcode scanner's event stream: barcode errors go to the sink Dart listens on, when one is
 * attached.
 */
public class ErrorHandler implements EventChannel.StreamHandler {
    public EventChannel.EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
