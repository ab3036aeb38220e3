// Stand-in for Play Services' CancellationToken under its shortened name: a.g() = isCancellationRequested.
package N2;

public class p_2 {
    public final State a = new State();

    public static final class State {
        public volatile boolean cancelled;

        public boolean g() {
            return cancelled;
        }
    }
}
