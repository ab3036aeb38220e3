// Stand-in for Firebase datatransport's TransportImpl under its shortened name: a = its TransportContext.
package Y1;

public class q {
    public final j_2 a;

    public q(j_2 a) {
        this.a = a;
    }
}
