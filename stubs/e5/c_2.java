// Stand-in for Flutter's BasicMessageChannel.MessageHandler under its shortened name: h = onMessage, with the reply as an e5.a_2.
package e5;

import io.flutter.plugin.common.BasicMessageChannel;

public interface c_2 extends BasicMessageChannel.MessageHandler<Object> {
    void h(Object message, a_2 reply);

    @Override
    default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        h(message, reply instanceof a_2 ? (a_2) reply : reply::reply);
    }
}
