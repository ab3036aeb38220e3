// Stand-in for the Flutter engine's messenger: keeps the platform side's handler per channel, hands Dart's messages to
// them, and hands the platform's messages to whatever plays Dart.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class EngineMessenger implements messaging.BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final DartSide dart;

    /** What plays Dart: it gets every message the platform sends, with the reply to answer it. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    public EngineMessenger(DartSide dart) {
        this.dart = dart;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        dart.onMessage(channel, rewind(message), callback == null ? reply -> { } : reply -> callback.reply(rewind(reply)));
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends a message from Dart to the platform's handler of the channel; with none, the reply is null at once. */
    public void dispatch(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(rewind(message), buffer -> reply.reply(rewind(buffer)));
        }
    }

    private static ByteBuffer rewind(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.rewind();
        }
        return buffer;
    }
}
