// Stand-in for a camera-pipe event wrapper under its shortened name: a = the event value.
package A;

public class c_2 {
    public final Object a;

    public c_2(Object value) {
        this.a = value;
    }
}
