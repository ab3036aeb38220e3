// Stand-in for CameraX's UseCaseConfig options under its shortened name: A = the capture config unpacker option.
package N;

public final class h1_2 {
    public static final Object A = "camerax.core.useCase.captureConfigUnpacker";

    private h1_2() {
    }
}
