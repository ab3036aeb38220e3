// Stand-in for a library's registered listener, told of each event its registry dispatches.
package app.listener;

public interface Listener {
    void onEvent(Object event);
}