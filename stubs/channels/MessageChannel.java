// Stand-in for the Flutter engine's basic message channel (BasicMessageChannel) under its shortened name: messages travel encoded over the binary messenger.
package channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class MessageChannel extends BasicMessageChannel<Object> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void setMessageHandler(channel.MessageHandler handler) {
        setMessageHandler(handler == null ? null
                : (BasicMessageChannel.MessageHandler<Object>) (message, reply) -> handler.onMessage(message, reply::reply));
    }
}
