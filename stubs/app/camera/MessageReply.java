// Stand-in for Flutter's BasicMessageChannel.Reply as the key-event channel uses it: handleKeyReply(reply).
package app.camera;

public interface MessageReply {
    void handleKeyReply(Object reply);
}
