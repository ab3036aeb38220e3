/*
 * Singleton d_2; its class initializer passes seven t0_2 descriptors, ids 1 through 7, all with
 * s0_2.DEFAULT, to Strings.describe and keeps none of them.
 */
package app.bluetooth;

import F2.q0_2;
import F2.s0_2;
import F2.t0_2;
import M3.d_2;
import M3.e_2;
import app.config.Strings;

public final class ServiceRegistrarB implements d_2 {

    public static final ServiceRegistrarB INSTANCE = new ServiceRegistrarB();

    static {
        // Runs once when the class initializes, after INSTANCE is already assigned, since static
        // initializers run in textual order.
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(1, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(2, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(3, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(4, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(5, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(6, s0_2.DEFAULT)));
        Strings.describe(Strings.propertyOf(t0_2.class, new q0_2(7, s0_2.DEFAULT)));
    }

    // Always throws: no value can be encoded.
    @Override
    public final void a(Object context, Object target) {
        // With a null context, a non-e_2 target fails the cast; an e_2 or null target reaches
        // throw null, a NullPointerException.
        if (context == null) {
            e_2 encoderContext = (e_2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
