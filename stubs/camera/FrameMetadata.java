// Stand-in for camera-pipe's FrameMetadata under the name the code uses: get(key) = the capture result value.
package camera;

import android.hardware.camera2.CaptureResult;

public interface FrameMetadata {
    Object get(CaptureResult.Key key);
}
