// Stand-in for Firebase datatransport's WorkScheduler (and its provider, a B5.a_2) under its shortened name: get gives itself.
package Z3;

public class g_2 extends B5.a_2 {
    public g_2() {
        super(null);
    }

    @Override
    public Object get() {
        return this;
    }
}
