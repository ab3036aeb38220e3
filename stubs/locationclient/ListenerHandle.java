// Stand-in for Play Services' ListenerHolder under its shortened name: release drops the listener it holds.
package locationclient;

public class ListenerHandle {
    public volatile Object listener;

    public ListenerHandle(Object listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
