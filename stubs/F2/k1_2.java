// Stand-in for CameraX's device-model checks under a shortened name: the device-model tables are not carried here, so no device matches.
package F2;

public final class k1_2 {
    private k1_2() {
    }

    public static boolean a() {
        return false;
    }

    public static boolean b() {
        return false;
    }

    public static boolean c() {
        return false;
    }

    public static boolean d() {
        return false;
    }

    public static boolean e() {
        return false;
    }

    public static boolean f() {
        return false;
    }

    public static boolean g() {
        return false;
    }
}
