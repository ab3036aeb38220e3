// Stand-in for CameraX's TransformUtils: normalizedRect = the normalized (-1..1) rectangle.
package imaging;

import android.graphics.RectF;

public final class Transforms {
    public static final RectF normalizedRect = new RectF(-1f, -1f, 1f, 1f);

    private Transforms() {
    }
}
