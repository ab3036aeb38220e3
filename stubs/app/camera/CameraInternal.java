// Stand-in for CameraX's CameraInfoInternal: the camera's own (internal) info, which camera filters and use-case config merging require.
package app.camera;

import androidx.camera.core.CameraInfo;

public interface CameraInternal extends CameraInfo {
}