/*
 * Holds one camera's extension characteristics for a single extension type and hands them out
 * through o when asked by type key. The constructor stores the string, the type and the
 * CameraExtensionCharacteristics, then creates lazy values in PUBLICATION mode, keeping the third
 * in afAvailableConversions.
 */
package camera;

import B.b0_2;

import android.hardware.camera2.CameraExtensionCharacteristics;

import java.util.LinkedHashMap;

public final class ExtensionCharacteristicsHolder implements A.k_2 {
    public final String camera;
    public final int type;
    public final CameraExtensionCharacteristics characteristics;
    /**
     * Lazy built from b0_2 with index 2; in PUBLICATION mode its initializer may run more than
     * once under contention, but every reader gets the first stored value.
     */
    public final Object afAvailableConversions;

    public ExtensionCharacteristicsHolder(String camera, int type, CameraExtensionCharacteristics characteristics) {
        this.camera = camera;
        this.type = type;
        this.characteristics = characteristics;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        kotlin.LazyKt.lazy(mode, new b0_2(this, 0));
        kotlin.LazyKt.lazy(mode, new b0_2(this, 1));
        afAvailableConversions = kotlin.LazyKt.lazy(mode, new b0_2(this, 2));
        kotlin.LazyKt.lazy(mode, new b0_2(this, 3));
    }

    @Override
    public final Object o(R5.e_2 key) {
        // Returns characteristics only for a key equal to R5.u_2.a of
        // CameraExtensionCharacteristics.class; any other key yields null.
        if (key.equals(R5.u_2.a(CameraExtensionCharacteristics.class))) {
            return characteristics;
        }
        return null;
    }
}
