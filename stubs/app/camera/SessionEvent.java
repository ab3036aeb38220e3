// Stand-in for Firebase Sessions' SessionEvent: its event type and payload.
package app.camera;

public class SessionEvent {
    public final EventType eventType;
    public final Object sessionData;

    public SessionEvent(EventType eventType, Object sessionData) {
        this.eventType = eventType;
        this.sessionData = sessionData;
    }

    public enum EventType {
        EVENT_TYPE_UNKNOWN,
        SESSION_START
    }
}
