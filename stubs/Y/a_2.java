// Stand-in for CameraX's DualOutConfig under its shortened name: a and b are the primary and secondary OutConfigs
// (c = format, d = crop rect, f = rotation, g = mirroring).
package Y;

public class a_2 {
    public static class Out {
        public final int c;
        public final Object d;
        public final Object f;
        public final Object g;

        public Out(int format, Object cropRect, Object rotation, Object mirroring) {
            this.c = format;
            this.d = cropRect;
            this.f = rotation;
            this.g = mirroring;
        }
    }

    public final Out a;
    public final Out b;

    public a_2(Out primary, Out secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
