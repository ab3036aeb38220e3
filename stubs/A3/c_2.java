// Stand-in for merged library listeners under their shortened name: the kind picks what the target is told.
package A3;

public class c_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
