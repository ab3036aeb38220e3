// Stand-in for CameraX encoder's callback message: a kind and its payload.
package events;

public final class Message {
    public final int kind;
    public final Object payload;

    public Message(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
