// Stand-in for Play Services' task handle of a remote call.
package tasks;

public interface TaskHandle {
}
