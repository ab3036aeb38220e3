// Stand-in for CameraX's IoConfig options under its shortened name: P = the io executor.
package T;

public final class g_2 {
    public static final Object P = "camerax.core.io.ioExecutor";

    private g_2() {
    }
}
