// Stand-in for camera-pipe's controller state under the name the code uses.
package camera;

public enum ConnectionPhase {
    STOPPED, STARTED, CLOSING, CLOSED
}
