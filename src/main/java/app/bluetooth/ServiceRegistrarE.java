/*
 * Singleton d_2 whose static block hands four t0_2 descriptors, ids 1 through 4 with s0_2.DEFAULT,
 * to Strings.describe; nothing is stored.
 */
package app.bluetooth;

import F2.q0_2;
import F2.s0_2;
import F2.t0_2;
import M3.d_2;
import M3.e_2;
import app.config.Strings;

public final class ServiceRegistrarE implements d_2 {

    public static final ServiceRegistrarE INSTANCE = new ServiceRegistrarE();

    static {
        // Runs once at class initialization, after INSTANCE has been assigned.
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(1, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(2, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(3, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(4, s0_2.DEFAULT)));
    }

    // Always throws: no value can be encoded.
    @Override
    public final void a(Object context, Object target) {
        // With a null context, throw null raises NullPointerException unless the e_2 cast fails
        // first.
        if (context == null) {
            e_2 encoderContext = (e_2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
