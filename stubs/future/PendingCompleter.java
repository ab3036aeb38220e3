// Stand-in for a pending CameraX encoder completer.
package future;

public class PendingCompleter {
}
