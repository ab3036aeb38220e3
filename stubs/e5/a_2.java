// Stand-in for Flutter's BasicMessageChannel.Reply under its shortened name: t = reply.
package e5;

import io.flutter.plugin.common.BasicMessageChannel;

public interface a_2 extends BasicMessageChannel.Reply<Object> {
    void t(Object reply);

    @Override
    default void reply(Object reply) {
        t(reply);
    }
}
