// Stand-in for camera-pipe's CameraGraphId under a shortened name: counter numbers the graphs.
package config;

public final class GraphId {
    public static final atomic.Counter counter = new atomic.Counter();

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
