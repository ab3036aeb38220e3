// Stand-in for camera-pipe's CameraPipe under a shortened name: closeState makes the graphs.
package pipe;

public class GraphFactory {
    public final app.config.CameraCloseState closeState = new app.config.CameraCloseState();
}
