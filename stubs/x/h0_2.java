// Stand-in for a camera-pipe capture pipeline under its shortened name: h = its screen flash.
package x;

public class h0_2 {
    public T.h_2 h;
}
