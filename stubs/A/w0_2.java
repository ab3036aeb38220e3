// Stand-in for camera-pipe's StrictMode setting under its shortened name.
package A;

public class w0_2 {
    public final boolean enabled;

    public w0_2(boolean enabled) {
        this.enabled = enabled;
    }
}
