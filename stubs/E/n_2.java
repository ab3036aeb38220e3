// Stand-in for a camera-pipe queued event handled in a coroutine under its shortened name: handled is set once it ran.
package E;

public class n_2 extends p_2 {
    public volatile boolean handled;

    public n_2(Object value) {
        super(value);
    }
}
