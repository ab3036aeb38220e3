// Stand-in for kotlin.LazyKt's lazy(mode, initializer) under a shortened name: a(mode, initializer); hands on to the real one.
package E2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class P_2 {
    private P_2() {
    }

    public static Lazy a(C5.h_2 mode, Function0 initializer) {
        return LazyKt.lazy(mode.toReal(), initializer);
    }
}
