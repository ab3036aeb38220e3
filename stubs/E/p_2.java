// Stand-in for camera-pipe's queued request element under its shortened name.
package E;

public class p_2 {
    public final Object value;

    public p_2(Object value) {
        this.value = value;
    }
}
