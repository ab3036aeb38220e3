// Stand-in for CameraX's ImageInputConfig options under its shortened name: k = the input format, l = the output format.
package N;

public final class q0_2 {
    public static final Object k = "camerax.core.imageInput.inputFormat";
    public static final Object l = "camerax.core.imageCapture.outputFormat";

    private q0_2() {
    }
}
