// Stand-in for camera-pipe-integration's 3A metadata helpers under a shortened name: b = supported AF modes, c = supported AWB modes, d = the AE mode to use.
package F2;

import android.hardware.camera2.CameraCharacteristics;
import java.util.ArrayList;
import java.util.List;

public final class J5_2 {
    private J5_2() {
    }

    private static List<Integer> modes(A.v_2 metadata, CameraCharacteristics.Key<int[]> key, int fallback) {
        Object value = metadata.c(key);
        List<Integer> list = new ArrayList<>();
        if (value instanceof int[]) {
            for (int mode : (int[]) value) {
                list.add(mode);
            }
        }
        if (list.isEmpty()) {
            list.add(fallback);
        }
        return list;
    }

    /** The supported CONTROL_AF_MODE values (OFF when the camera lists none). */
    public static List<Integer> b(A.v_2 metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, 0);
    }

    /** The supported CONTROL_AWB_MODE values (OFF when the camera lists none). */
    public static List<Integer> c(A.v_2 metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, 0);
    }

    /** The AE mode to request: the preferred one when supported, else ON (1), else OFF (0). */
    public static Integer d(A.v_2 metadata, int preferred) {
        List<Integer> supported = modes(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, 0);
        if (supported.contains(preferred)) {
            return preferred;
        }
        return supported.contains(1) ? 1 : 0;
    }
}
