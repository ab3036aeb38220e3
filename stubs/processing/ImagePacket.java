// Stand-in for CameraX's Packet of a processed image: data, exif, format, size, crop, rotation, transform, capture result.
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/**
 * Plain public fields here; CameraX's Packet is an immutable value made by factory methods.
 */
public class ImagePacket {
    public final Object data;
    public final Object exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final Object captureResult;

    public ImagePacket(Object data, Object exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
