// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its shortened name: a(value) = set, c(error) = setException.
package s0;

import app.camera.DoneFutures;

public class h_2 {
    public final DoneFutures.Settable<Object> future;

    public h_2() {
        this(new DoneFutures.Settable<>());
    }

    public h_2(DoneFutures.Settable<Object> future) {
        this.future = future;
    }

    public boolean a(Object value) {
        return future.set(value);
    }

    public boolean c(Throwable error) {
        return future.setException(error);
    }
}
