/*
 * Creates an ImageWriter on the given surface that holds at most one image at a time, in the
 * requested format. A null result throws.
 */
package camera;

import android.media.ImageWriter;
import android.view.Surface;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageWriterKt {
    public static final ImageWriter newImageWriter(int format, Surface surface) {
        ImageWriter writer = ImageWriter.newInstance(surface, 1, format);
        Intrinsics.checkNotNullExpressionValue(writer, "newInstance(...)");
        return writer;
    }
}
