// Stand-in for Firebase Sessions' TimeProvider under its shortened name.
package d4;

public class g0_2 {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
