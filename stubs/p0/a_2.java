// Stand-in for a camera-pipe stream-configuration holder under its shortened name: c.H(format) = output sizes.
package p0;

public class a_2 {
    public final Outputs c;

    public a_2(Outputs c) {
        this.c = c;
    }

    public interface Outputs {
        Object H(int format);
    }
}
