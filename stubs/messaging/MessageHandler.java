// Stand-in for CancellableContinuation.resumeUndispatched under a shortened name; of() wraps a real continuation.
package messaging;

import kotlinx.coroutines.CancellableContinuation;

public interface MessageHandler extends MessageSource {
    /** Resumes the continuation with value, without dispatching, on the message's dispatcher. */
    void send(Message message, Object value);

    @SuppressWarnings("unchecked")
    static MessageHandler of(CancellableContinuation<?> continuation) {
        CancellableContinuation<Object> real = (CancellableContinuation<Object>) continuation;
        return (message, value) -> real.resumeUndispatched(message.dispatcher, value instanceof unsigned.UnitValue ? kotlin.Unit.INSTANCE : value);
    }
}
