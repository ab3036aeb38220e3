// Stand-in for camera-pipe's CameraGraph under a shortened name: a config and its id.
package graph;

public class CameraGraph {
    public final config.Config config;
    public final config.GraphId id;

    public CameraGraph(config.Config config, config.GraphId id) {
        this.config = config;
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
