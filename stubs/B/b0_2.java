// Stand-in for camera-pipe's extension metadata initializers under a shortened name: kind 0/1 = request/result keys, 2 = postview, 3 = capture progress.
package B;

import android.hardware.camera2.CameraExtensionCharacteristics;
import java.util.Collections;
import kotlin.jvm.functions.Function0;

public final class b0_2 implements Function0<Object> {
    private final A.k_2 holder;
    private final int kind;

    /** holder: camera.ExtensionCharacteristicsHolder, which unwraps to its characteristics and has the extension type. */
    public b0_2(A.k_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CameraExtensionCharacteristics characteristics =
                (CameraExtensionCharacteristics) holder.o(R5.u_2.a(CameraExtensionCharacteristics.class));
        try {
            int type = holder.getClass().getField("type").getInt(holder);
            switch (kind) {
                case 0:
                    return characteristics.getAvailableCaptureRequestKeys(type);
                case 1:
                    return characteristics.getAvailableCaptureResultKeys(type);
                case 2:
                    return characteristics.isPostviewAvailable(type);
                default:
                    return characteristics.isCaptureProcessProgressAvailable(type);
            }
        } catch (RuntimeException | ReflectiveOperationException unsupported) {
            return kind < 2 ? Collections.emptySet() : Boolean.FALSE;
        }
    }
}
