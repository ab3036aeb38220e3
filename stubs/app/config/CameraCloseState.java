// Stand-in for camera-pipe's CameraPipe close state under a shortened name: lock, closed, create(config, id) builds a graph.
package app.config;

public class CameraCloseState {
    public final Object lock = new Object();
    public boolean closed;

    public graph.CameraGraph create(config.Config config, config.GraphId id) {
        return new graph.CameraGraph(config, id);
    }
}
