// Stand-in for CameraX's CaptureNode request consumers under their shortened name: the kind picks the node's step.
package M;

public class h_2 {
    public final Object node;
    public final int kind;

    public h_2(Object node, int kind) {
        this.node = node;
        this.kind = kind;
    }
}
