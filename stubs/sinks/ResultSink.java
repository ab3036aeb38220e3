// Stand-in for kotlinx.coroutines.channels.SendChannel.trySend under a shortened name.
package sinks;

public interface ResultSink {
    /** trySend: true when the value was accepted. */
    boolean deliver(Object value);
}
