// Stand-in for CameraX's UseCase as config merging sees it: mergeConfigs(camera, extended, defaults) gives the config it runs with.
package app.usecase;

import app.camera.CameraInternal;
import app.camera.MergedConfig;

public class ConfigFactory {
    public ConfigFactory() {
    }

    public MergedConfig mergeConfigs(CameraInternal camera, Object extendedConfig, Object cameraDefaultConfig) {
        return new MergedConfig(camera, extendedConfig, cameraDefaultConfig);
    }
}