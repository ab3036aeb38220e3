// Stand-in for androidx.concurrent's Completer as CameraX futures use it: complete(value) = set, fail(error) = setException.
package concurrent;

public interface ResultCompleter {
    boolean complete(Object value);

    boolean fail(Throwable error);
}
