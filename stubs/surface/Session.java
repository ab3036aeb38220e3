// Stand-in for an unidentified CameraX session holding a receiver.
package surface;

public class Session {
    public Object receiver;

    public Session(Object receiver) {
        this.receiver = receiver;
    }
}
