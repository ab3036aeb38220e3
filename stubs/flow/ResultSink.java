// Stand-in for kotlinx.coroutines.channels.SendChannel under a shortened name.
package flow;

public interface ResultSink {
    /** trySend: true when the value was accepted. */
    boolean offer(Object value);

    boolean close(Throwable cause);
}
