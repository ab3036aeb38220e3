// Stand-in for Play Services' OnCanceledListener (and a cancel token's cancel) under its shortened name: disconnect = onCanceled.
package tasks;

public interface Cancellable {
    void disconnect();
}
