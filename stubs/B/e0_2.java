// Stand-in for camera-pipe CameraMetadata under its shortened name: c(key) = get(key).
package B;

import android.hardware.camera2.CameraCharacteristics;

public interface e0_2 {
    Object c(CameraCharacteristics.Key<?> key);
}
