// Stand-in for a CameraX value handed to an observer under a shortened name; also CameraX's MetadataImageReader: an
// ImageReader with Y, the capture callback that pairs frames with their metadata.
package H;

import android.media.ImageReader;

public class t0_2 extends app.platform.bridge.G_2 {
    public final N.q Y = new N.q() {
    };

    public t0_2(int width, int height, int format, int maxImages) {
        super(ImageReader.newInstance(width, height, format, maxImages));
    }
}
