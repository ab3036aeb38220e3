// Stand-in for CameraX's CaptureNode image listeners under their shortened name: the kind picks the node's step.
package H;

public class s0_2 extends N.q {
    public final int kind;
    public final Object node;

    public s0_2(int kind, Object node) {
        this.kind = kind;
        this.node = node;
    }
}
