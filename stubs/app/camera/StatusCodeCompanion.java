// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver: attaches the completer, returns a debug label.
package app.camera;

public interface StatusCodeCompanion {
    Object completeWith(s0.h_2 completer) throws Exception;
}
