// Stand-in for CameraX's SurfaceConfig.ConfigSize: size classes of a stream, some with a fixed size (getSize()), the others null.
package app.camera;

import android.util.Size;

public enum UseCaseSize {
    VGA(new Size(640, 480)),
    S720P_16_9(new Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(new Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null);

    private final Size size;

    UseCaseSize(Size size) {
        this.size = size;
    }

    public Size getSize() {
        return size;
    }
}