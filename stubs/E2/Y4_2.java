// Stand-in for Play Services' Tasks under a shortened name: e(value) = forResult.
package E2;

public final class Y4_2 {
    private Y4_2() {
    }

    public static N2.u_2 e(Object value) {
        return N2.u_2.forResult(value);
    }
}
