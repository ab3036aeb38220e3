// Stand-in for merged CameraX future callbacks under their shortened name: the kind picks what the outcome does
// (16: a dual surface processor output; the failure is logged).
package O4;

public class e_2 implements S.g_2.Callback {
    public final Object owner;
    public final Object target;
    public final int kind;
    public volatile Object result;

    public e_2(Object owner, Object target, int kind, boolean flag) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        result = value;
    }

    @Override
    public void onFailure(Throwable error) {
        E2.v4.g("DualSurfaceProcessorNode", "Failed to create output surface", error);
    }

    /** The Flutter event sink (e5.h_2) an event is posted to, when this instance carries one; null otherwise. */
    public volatile Object Y;
}
