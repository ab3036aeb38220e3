// Stand-in for camera-pipe's "camera connected" event under the name the code uses: state = the connected camera.
package camera;

public class FocusCompleter implements ConnectionEvent {
    public final CameraFocus state;

    public FocusCompleter(CameraFocus state) {
        this.state = state;
    }
}
