// Stand-in for a camera-pipe queued event carrying a value a for the handler under its shortened name.
package E;

public class j_2 extends p_2 {
    public final Object a;

    public j_2(Object value) {
        super(value);
        this.a = value;
    }
}
