// Stand-in for CameraX's ImageProxy.PlaneProxy: a plane's bytes and strides.
package camera;

import java.nio.ByteBuffer;

public interface ImagePlane {
    ByteBuffer getBuffer();

    int getPixelStride();

    int getRowStride();
}
