// Stand-in for a camera-pipe shutdown state under a shortened name: pending = what is still to finish.
package control;

public class CameraShutdownState {
    public Object pending;

    public CameraShutdownState(Object pending) {
        this.pending = pending;
    }
}
