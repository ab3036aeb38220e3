// Stand-in for CameraX's camera-presence listener under its shortened name: a = the registry (H3.h_2).
package N;

public class P_2 {
    public final H3.h_2 a;

    public P_2(H3.h_2 a) {
        this.a = a;
    }
}
