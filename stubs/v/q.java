// Stand-in for camera-pipe's quirk lookup under its shortened name: a.a() = the camera's quirks (N.J0_2).
package v;

public class q {
    public final Source a;

    public q(Source a) {
        this.a = a;
    }

    public interface Source {
        N.J0_2 a();
    }
}
