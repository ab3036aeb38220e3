// Stand-in for the Flutter engine's basic message channel handler (BasicMessageChannel.MessageHandler) under its shortened name.
package channel;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
