// Stand-in for the CameraX camera2 quirk ImageCaptureFlashNotFireQuirk; its device-model lists (a, b) are empty here.
package androidx.camera.camera2.compat.quirk;

import java.util.Collections;
import java.util.List;

public final class ImageCaptureFlashNotFireQuirk {
    public static final List<String> a = Collections.emptyList();
    public static final List<String> b = Collections.emptyList();
}
