// Stand-in for a lifecycle observer under its shortened name (kind, owner).
package i1;

public class b_2 {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
