// Stand-in for Flutter's BasicMessageChannel.Reply as the camera plugin keeps it: complete(reply) = reply.
package messaging;

import io.flutter.plugin.common.BasicMessageChannel;

public interface Completer extends BasicMessageChannel.Reply<Object> {
    void complete(Object reply);

    @Override
    default void reply(Object reply) {
        complete(reply);
    }
}
