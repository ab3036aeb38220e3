/*
 * Thin wrappers over two camera2 calls: one lists the sets of camera ids that can stream together,
 * and one sets the audio restriction on an open device. Both let CameraAccessException propagate
 * to the caller.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class CameraManagerUtils {
    public static final Set getConcurrentCameraIdSets(CameraManager manager) throws CameraAccessException {
        Set<Set<String>> concurrentCameraIds = manager.getConcurrentCameraIds();
        // Throws NullPointerException if the platform returns null; otherwise the set is returned
        // as it is.
        Intrinsics.checkNotNullExpressionValue(concurrentCameraIds, "getConcurrentCameraIds(...)");
        return concurrentCameraIds;
    }

    public static final void setAudioRestriction(CameraDevice device, int mode) throws CameraAccessException {
        device.setCameraAudioRestriction(mode);
    }
}
