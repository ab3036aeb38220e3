// Stand-in for a camera-pipe metadata helper under its shortened name: c(metadata) = the hardware level is LEGACY.
package A;

import android.hardware.camera2.CameraCharacteristics;

public final class u_2 {
    private u_2() {
    }

    public static boolean c(v_2 metadata) {
        Object level = metadata.c(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level instanceof Integer && (Integer) level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
