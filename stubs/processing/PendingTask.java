// Stand-in for a CameraX step run when a future succeeds.
package processing;

public interface PendingTask extends Runnable {
}
