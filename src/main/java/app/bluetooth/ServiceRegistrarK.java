/*
 * Singleton d_2; loading the class passes t0_2 descriptors with ids 1 and 2, both with
 * s0_2.DEFAULT, to Strings.describe and stores nothing.
 */
package app.bluetooth;

import F2.q0_2;
import F2.s0_2;
import F2.t0_2;
import M3.d_2;
import M3.e_2;
import app.config.Strings;

public final class ServiceRegistrarK implements d_2 {

    public static final ServiceRegistrarK INSTANCE = new ServiceRegistrarK();

    static {
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(1, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(2, s0_2.DEFAULT)));
    }

    // Always throws: no value can be encoded.
    @Override
    public final void a(Object context, Object target) {
        if (context == null) {
            e_2 encoderContext = (e_2) target;
            throw null;
        }
        // Every non-null context lands here; a null one ends in NullPointerException from throw
        // null after the e_2 cast.
        throw new ClassCastException();
    }
}
