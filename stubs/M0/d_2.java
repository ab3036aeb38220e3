// Stand-in for androidx.datastore's internal State.Data under its shortened name: the current value, its hash code, and the version it was read at.
package M0;

public class d_2 extends g0_2 {
    public final Object value;
    public final int hashCode;

    public d_2(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
