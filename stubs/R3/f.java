// Stand-in for CameraX's processing operations under their shortened name: the kind picks the operation.
package R3;

public class f {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }
}
