// Stand-in for CameraX's CaptureConfig.OptionUnpacker under its shortened name: a(config, builder) = unpack.
package s;

public interface q {
    void a(N.p0_2 config, E.x_2 builder);
}
