// Stand-in for a CameraX device-model check under a shortened name: f() = one of a known set of devices; the tables are not carried here, so none matches.
package B0;

public final class a_2 {
    private a_2() {
    }

    public static boolean f() {
        return false;
    }
}
