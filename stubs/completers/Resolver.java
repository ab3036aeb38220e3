// Stand-in for androidx CallbackToFutureAdapter.Resolver under its shortened name: setFuture = attachCompleter.
package completers;

public interface Resolver {
    Object setFuture(CompleterHolder completer);
}
