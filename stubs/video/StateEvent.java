// Stand-in for CameraX's VideoRecordEvent.
package video;

public class StateEvent {
    public final String name;

    public StateEvent(String name) {
        this.name = name;
    }
}
