// Stand-in for the reply callback of the Flutter engine's basic message channel under the name Pigeon Flutter APIs pass to send (see BasicMessageChannel.Reply).
package channel;

public interface ReplyListener {
    void reply(Object response);
}
