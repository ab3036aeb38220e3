// Stand-in for CameraX's audio dispatcher stop runnable: marks the dispatcher finished.
package audio;

public final class StopTask implements Runnable {
    public final AudioDispatcher dispatcher;
    public final int kind;

    public StopTask(AudioDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.finished = true;
    }
}
