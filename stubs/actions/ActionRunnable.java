// Stand-in for CameraX's surface-processor action runnable (transformation-info listener), kind picks the action.
package actions;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    /** How many times the action has run. */
    public int runs;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        runs++;
        if (second instanceof Runnable) {
            ((Runnable) second).run();
        }
    }
}
