// A Pigeon host call's result: success(value) replies [value], error(e) replies the wrapped error; kind = which call (20 directory path, 21 open file, 22 open files).
package app.camera.capture;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

public final class ResultWrapper {
    public final BasicMessageChannel.Reply<Object> reply;
    public final int kind;

    public ResultWrapper(BasicMessageChannel.Reply<Object> reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void success(Object value) {
        List<Object> wrapped = new ArrayList<>();
        wrapped.add(value);
        reply.reply(wrapped);
    }

    public void error(Throwable error) {
        reply.reply(app.messaging.ErrorReplies.wrapError(error));
    }
}
