// Stand-in for CameraX's UseCase under its shortened name: p = its attached SessionConfig (N.R0_2).
package H;

public class R0_2 {
    public N.R0_2 p;

    public R0_2(N.R0_2 sessionConfig) {
        this.p = sessionConfig;
    }
}
