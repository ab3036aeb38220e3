// Stand-in for androidx.datastore's internal State (sealed) under its shortened name.
package M0;

public abstract class g0_2 {
    public final int version;
    /** The version under its shortened name. */
    public final int a;

    protected g0_2(int version) {
        this.version = version;
        this.a = version;
    }
}
