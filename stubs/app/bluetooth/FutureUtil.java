// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture: the resolver receives the completer of the returned future.
package app.bluetooth;

import app.camera.DoneFutures;
import app.camera.StatusCodeCompanion;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static DoneFutures.Future<Object> create(StatusCodeCompanion resolver) {
        DoneFutures.Settable<Object> future = new DoneFutures.Settable<>();
        s0.h_2 completer = new s0.h_2(future);
        try {
            resolver.completeWith(completer);
        } catch (Exception e) {
            completer.c(e);
        }
        return future;
    }
}
