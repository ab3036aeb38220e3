// Stand-in for CameraX's CameraCaptureResult: the metadata of one capture (tags, 3A states, timestamp, the camera2 result).
package app.camera;

import android.hardware.camera2.CaptureResult;

public interface Flags {
    Tags getTags();

    Type getType();

    Level getLevel();

    Category getCategory();

    Status getStatus();

    long getTimestamp();

    CaptureResult getCaptureResult();
}