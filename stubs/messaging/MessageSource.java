// Stand-in for kotlinx.coroutines.CancellableContinuation under a shortened name.
package messaging;

public interface MessageSource {
}
