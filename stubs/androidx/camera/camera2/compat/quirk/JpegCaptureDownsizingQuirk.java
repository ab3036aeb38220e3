// Stand-in for the CameraX camera2 quirk JpegCaptureDownsizingQuirk: a shared instance (a) and an empty model list (b).
package androidx.camera.camera2.compat.quirk;

import java.util.Collections;
import java.util.List;

public final class JpegCaptureDownsizingQuirk {
    public static final JpegCaptureDownsizingQuirk a = new JpegCaptureDownsizingQuirk();
    public static final List<String> b = Collections.emptyList();
}
