// Stand-in for CameraX's CameraFilter: picks the cameras (CameraInfo list) that a selector keeps.
package app.core;

import java.util.List;

public interface CameraFilter {
    List filter(List cameraInfos);
}