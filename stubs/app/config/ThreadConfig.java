// Stand-in for camera-pipe's CameraPipe.ThreadConfig: optional executors the pipe runs on.
package app.config;

import java.util.concurrent.Executor;

/**
 * Equal only to itself here, unlike camera-pipe's data class.
 */
public final class ThreadConfig {
    public final Executor defaultCameraExecutor;
    public final Executor defaultBackgroundExecutor;

    public ThreadConfig(Executor defaultCameraExecutor, Executor defaultBackgroundExecutor) {
        this.defaultCameraExecutor = defaultCameraExecutor;
        this.defaultBackgroundExecutor = defaultBackgroundExecutor;
    }

    @Override
    public String toString() {
        return "ThreadConfig(defaultCameraExecutor=" + defaultCameraExecutor + ", defaultBackgroundExecutor=" + defaultBackgroundExecutor + ")";
    }
}
