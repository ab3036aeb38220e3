// Stand-in for CameraX's ImageReader creation helper under its shortened name: a(w, h, format, max) = ImageReader.newInstance.
package E2;

import android.media.ImageReader;

public final class u4_2 {
    private u4_2() {
    }

    public static ImageReader a(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
