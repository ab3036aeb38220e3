// Stand-in for CameraX's SizeUtil: DEFAULT_SIZE is the zero size, area(size) = width * height.
package camera.focus;

import android.util.Size;

public final class SizeUtil {
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    private SizeUtil() {
    }

    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}