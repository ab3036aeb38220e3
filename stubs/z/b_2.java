// Stand-in for a camera-pipe wrapper under its shortened name, built from one value.
package z;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
