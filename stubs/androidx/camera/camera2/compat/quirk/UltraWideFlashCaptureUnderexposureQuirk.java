// Stand-in for the CameraX camera2 quirk UltraWideFlashCaptureUnderexposureQuirk; its device-model list (a) is empty here.
package androidx.camera.camera2.compat.quirk;

import java.util.Collections;
import java.util.List;

public final class UltraWideFlashCaptureUnderexposureQuirk {
    public static final List<String> a = Collections.emptyList();
}
