// Stand-in for CameraX's ResolutionInfo value (resolution, crop rect, rotation) under its shortened name.
package imagecore;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class CropConfig {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public CropConfig(Size resolution, Rect cropRect, int rotationDegrees) {
        // A null resolution or crop rect is accepted here, unlike CameraX's AutoValue class, which
        // throws NullPointerException for a null property.
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropConfig that)) {
            return false;
        }
        return Objects.equals(resolution, that.resolution) && Objects.equals(cropRect, that.cropRect)
                && rotationDegrees == that.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return ((Objects.hashCode(resolution) ^ 1000003) * 1000003 ^ Objects.hashCode(cropRect)) * 1000003 ^ rotationDegrees;
    }

    @Override
    public String toString() {
        return "ResolutionInfoInternal{resolution=" + resolution + ", cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
