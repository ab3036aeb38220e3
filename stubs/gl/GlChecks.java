// Stand-in for CameraX's GLUtils checks: the GL work must run on the owner thread with a current context.
package gl;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkState(Object owner, boolean expected) {
        if (owner instanceof Thread && (Thread.currentThread() == owner) != expected) {
            throw new IllegalStateException("Not in GL thread");
        }
    }

    public static void checkContext(Object context) {
        if (context == null) {
            throw new IllegalStateException("No EGL context");
        }
    }
}
