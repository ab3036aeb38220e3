// Stand-in for CameraX's merged UseCaseConfig: the extended config's options over the camera's defaults, for one camera.
package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MergedConfig {
    public final CameraInternal camera;
    public final Map<Object, Object> options;

    public MergedConfig(CameraInternal camera, Object extendedConfig, Object cameraDefaultConfig) {
        this.camera = camera;
        Map<Object, Object> merged = new LinkedHashMap<>();
        if (cameraDefaultConfig instanceof Map) {
            merged.putAll((Map<?, ?>) cameraDefaultConfig);
        }
        if (extendedConfig instanceof Map) {
            merged.putAll((Map<?, ?>) extendedConfig);
        }
        this.options = merged;
    }
}