// Stand-in for a camera-pipe holder whose i0 is a B.a_2 action under its shortened name (camera library, not served).
package D;

public class p_2 {
    public Object i0;

    public p_2(Object action) {
        this.i0 = action;
    }
}
