// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: told whether the framework handled a key event.
package app.lifecycle;

public interface WakelockState {
    void onHandled(boolean handled);
}
