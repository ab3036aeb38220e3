// Stand-in for camera-pipe's "camera closed" event under the name the code uses.
package camera;

public class ConnectionClosed implements ConnectionEvent {
}
