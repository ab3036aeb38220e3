// Stand-in for camera-pipe's CameraGraph.Config under a shortened name: the camera it is for.
package config;

public class Config {
    public final String camera;

    public Config(String camera) {
        this.camera = camera;
    }

    @Override
    public String toString() {
        return "Config(camera=" + camera + ")";
    }
}
