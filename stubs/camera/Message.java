// Stand-in for an opaque value that flows pass through unchanged under the name the code uses.
package camera;

public class Message {
    public final Object payload;

    public Message(Object payload) {
        this.payload = payload;
    }
}
