// Stand-in for a CameraX device check under a shortened name: a() = one of a known set of devices; the tables are not carried here, so none matches.
package F2;

public final class f1_2 {
    private f1_2() {
    }

    public static boolean a() {
        return false;
    }
}
