// Stand-in for CameraX's ProcessingNode input consumers under their shortened name: the kind picks the step.
package M;

public class k_2 {
    public final m_2 node;
    public final int kind;

    public k_2(m_2 node, int kind) {
        this.node = node;
        this.kind = kind;
    }
}
