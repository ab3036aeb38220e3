// Stand-in for a CameraX state holder under its shortened name: X.Y = the current value.
package N;

public class e0_2 {
    public final Holder X = new Holder();

    public static final class Holder {
        public volatile Object Y;
    }
}
