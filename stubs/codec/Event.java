// Stand-in for CameraX encoder events.
package codec;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
