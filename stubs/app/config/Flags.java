// Stand-in for camera-pipe's CameraPipe.Flags: no flags are set.
package app.config;

public final class Flags {
    @Override
    public String toString() {
        return "Flags()";
    }
}
