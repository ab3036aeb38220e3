// Stand-in for Play Services' listener registration under its shortened name: its handle is released on removal.
package locationclient;

public class LocationRegistration {
    public final ListenerHandle handle;

    public LocationRegistration(ListenerHandle handle) {
        this.handle = handle;
    }
}
