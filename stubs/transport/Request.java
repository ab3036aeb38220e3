// Stand-in for the Flutter engine's basic message channel (BasicMessageChannel) as Pigeon Flutter APIs use it: send a message to Dart and hand its reply to a listener.
package transport;

import io.flutter.plugin.common.BasicMessageChannel;
import messaging.MessageTransport;
import messaging.PayloadCodec;

public class Request extends BasicMessageChannel<Object> {
    public static final Object Companion = new Object();

    public Request(MessageTransport transport, String name, PayloadCodec codec, Object taskQueue) {
        super(transport, name, codec, taskQueue);
    }

    public void send(Object message, channel.ReplyListener listener) {
        send(message, listener == null ? null : (BasicMessageChannel.Reply<Object>) listener::reply);
    }
}
