// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver: attach(completer) returns a debug label.
package concurrent;

public interface FutureResolver {
    Object attach(ResultCompleter completer) throws Exception;
}
