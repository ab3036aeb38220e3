// Stand-in for a library object that holds a listener registry (disposing a registration unregisters it).
package app.listener;

public class ListenerHolder {
    public final ListenerRegistry registry = new ListenerRegistry();

    public ListenerHolder() {
    }
}