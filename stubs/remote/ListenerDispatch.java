// Stand-in for Play Services' ListenerHolder.Notifier: deliverAvailability(listener) = notifyListener.
package remote;

public interface ListenerDispatch {
    void deliverAvailability(Object listener);
}
