// Stand-in for a camera-pipe object with a boolean switch m(flag) under its shortened name (camera library, not served).
package B;

public class e1_2 {
    public volatile boolean enabled;

    public void m(boolean flag) {
        enabled = flag;
    }

    /** close: switches it off. */
    public void o() {
        enabled = false;
    }
}
