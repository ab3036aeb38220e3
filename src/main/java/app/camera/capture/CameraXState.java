// The camera plugin's bound camera state: one ImageCapture per sensor in use, the sensors, and whether front pictures are mirrored.
package app.camera.capture;

import androidx.camera.core.ImageCapture;
import java.util.ArrayList;
import java.util.List;

public final class CameraXState {
    public final List<ImageCapture> imageCaptures = new ArrayList<>();
    public final List<PigeonSensor> sensors = new ArrayList<>();
    public boolean mirrorFrontCamera;

    public CameraXState() {
    }
}