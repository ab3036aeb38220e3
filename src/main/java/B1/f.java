// The camera plugin's Pigeon reply holder under a shortened name: Y = the reply a host call answers through.
package B1;

public final class f {
    public final e5.a_2 Y;
    public final int kind;

    public f(e5.a_2 reply, int kind) {
        this.Y = reply;
        this.kind = kind;
    }
}
