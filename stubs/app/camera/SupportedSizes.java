// Stand-in for CameraX's SurfaceSizeDefinition: a camera's reference sizes per image format (fallback maximum, 720p, 1440p, ultra) and for VGA, preview and record.
package app.camera;

import android.util.Size;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SupportedSizes {
    public final LinkedHashMap<Integer, Size> fallbackSizes;
    public final Map sizes720p;
    public final Map sizes1440p;
    public final Map ultraSizes;
    public final Size vgaSize;
    public final Size previewSize;
    public final Size recordSize;

    public SupportedSizes(LinkedHashMap<Integer, Size> fallbackSizes, Map sizes720p, Map sizes1440p, Map ultraSizes,
            Size vgaSize, Size previewSize, Size recordSize) {
        this.fallbackSizes = fallbackSizes;
        this.sizes720p = sizes720p;
        this.sizes1440p = sizes1440p;
        this.ultraSizes = ultraSizes;
        this.vgaSize = vgaSize;
        this.previewSize = previewSize;
        this.recordSize = recordSize;
    }
}