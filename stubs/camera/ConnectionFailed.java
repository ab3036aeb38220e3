// Stand-in for camera-pipe's "camera error" event under the name the code uses: info = the camera error, null when unknown.
package camera;

public class ConnectionFailed implements ConnectionEvent {
    public final app.config.CameraErrorInfo info;

    public ConnectionFailed(app.config.CameraErrorInfo info) {
        this.info = info;
    }
}
