// Stand-in for CameraX's TargetConfig options under its shortened name: Q = the target name.
package T;

public final class k_2 {
    public static final Object Q = "camerax.core.target.name";

    private k_2() {
    }
}
