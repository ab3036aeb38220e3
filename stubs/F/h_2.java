// Stand-in for camera-pipe's CameraPipe under a shortened name: b() = shutdown.
package F;

public class h_2 {
    public volatile boolean shutDown;

    public void b() {
        shutDown = true;
    }
}
