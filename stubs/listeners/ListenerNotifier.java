// Stand-in for Play Services' ListenerHolder.Notifier under its shortened name: notifyListener hands an event to one listener.
package listeners;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
