// Stand-in for CameraX's QuirkSettingsHolder under its shortened name: c = the instance, a.d() = a future of the current N.G0_2.
package N;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class H0_2 {
    public static final H0_2 c = new H0_2();

    public final Observable a = new Observable();

    public static final class Observable {
        public volatile G0_2 value = new G0_2();

        public Future<Object> d() {
            return CompletableFuture.completedFuture(value);
        }
    }
}
