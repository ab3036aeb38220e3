// Stand-in for CameraX's ProcessingRequest under its shortened name: a = the request id, h = its state (M.p_2).
package M;

public class n_2 {
    public final int a;
    public final p_2 h;

    public n_2(int a, p_2 h) {
        this.a = a;
        this.h = h;
    }
}
