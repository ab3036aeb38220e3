// Stand-in for CameraX's EncoderImpl: registrations, pending completers, state, its failure, tag, lock and listener.
package codec;

import future.PendingCompleter;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class CodecSession {
    public final Set<Registration> registrations = new LinkedHashSet<>();
    public final Set<PendingCompleter> pendingCompleters = new LinkedHashSet<>();
    public CodecState state = CodecState.CONFIGURED;
    public final String tag;
    public final Object lock = new Object();
    public CodecListener listener;
    public Executor listenerExecutor;
    public String failureMessage;
    public Throwable failure;

    public CodecSession(String tag) {
        this.tag = tag;
    }

    /** Moves the encoder to ERROR with the message, code and cause. */
    public void fail(String message, int code, Throwable cause) {
        failureMessage = message;
        failure = cause;
        state = CodecState.ERROR;
    }
}
