// Stand-in for a camera-pipe completion handler singleton under its shortened name: X logs a failed surface setup.
package app.repository;

import kotlin.jvm.functions.Function1;

public final class H0_2 implements Function1<Object, Object> {
    public static final H0_2 X = new H0_2();

    private H0_2() {
    }

    @Override
    public Object invoke(Object failure) {
        if (failure instanceof Throwable && !(failure instanceof java.util.concurrent.CancellationException)) {
            android.util.Log.w("CXCP", "Surface setup failed", (Throwable) failure);
        }
        return kotlin.Unit.INSTANCE;
    }
}
