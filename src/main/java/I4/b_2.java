// A picker plugin's saver under a shortened name: Y = the Dart result the list of picked items goes to.
package I4;

public class b_2 {
    public final d5.o_2 Y;

    public b_2(d5.o_2 Y) {
        this.Y = Y;
    }
}
