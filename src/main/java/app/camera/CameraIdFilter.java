package app.camera;

import androidx.camera.core.CameraInfo;

import app.core.CameraFilter;
import app.util.Checks;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CameraFilter} which keeps the cameras whose info reports the given value.
 */
public final class CameraIdFilter implements CameraFilter {
    /** The value used to filter cameras. */
    public final int cameraId;

    /**
     * @param cameraId The value used to filter cameras.
     */
    public CameraIdFilter(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public final ArrayList filter(List cameraInfos) {
        ArrayList filteredCameras = new ArrayList<>();
        // Every info must be a CameraInternal, or the check rejects it.
        for (CameraInfo cameraInfo : (List<CameraInfo>) cameraInfos) {
            Checks.check(
                    "The camera info doesn't "
                            + "contain internal implementation.",
                    cameraInfo instanceof CameraInternal
            );
            // Only infos whose getLensFacing() equals cameraId are kept. Input order is preserved, and an
            // empty input gives an empty list.
            int id = cameraInfo.getLensFacing();
            if (id
                    == cameraId) {
                filteredCameras.add(cameraInfo);
            }
        }
        return filteredCameras;
    }
}
