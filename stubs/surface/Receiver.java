// Stand-in for an unidentified CameraX receiver.
package surface;

public class Receiver {
}
