// The camera plugin's pending photo capture under a shortened name: Z = the continuation to resume with the outcome, Y = the plugin state (B1.A_2; a LiveData where CameraX uses the name), h0 = the capture parameters.
package B1;

public class v_2 {
    public Object Z;
    public Object Y;
    public Object h0;

    public v_2(Object Z, Object Y, Object h0) {
        this.Z = Z;
        this.Y = Y;
        this.h0 = h0;
    }
}
