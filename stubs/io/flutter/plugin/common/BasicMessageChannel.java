// Stand-in for the Flutter engine's basic message channel: a named channel on a messenger, with a codec for its messages.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * The task queue is ignored in this stub, so handlers run wherever the messenger calls them;
     * Flutter uses it to choose the handler's thread.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this(messenger, name, codec);
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value)));
            } catch (RuntimeException e) {
                android.util.Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.reply(null);
            }
        });
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
