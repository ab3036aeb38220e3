// Stand-in for camera-pipe-integration's UseCaseCameraRequestControl under its shortened name: b(parameters, type, priority) = submit 3A parameters (a stand-in camera accepts them at once).
package app.repository;

import java.util.Map;

public class L0 {
    public volatile Map<Object, Object> lastParameters;
    public volatile K0_2 lastType;

    public b6.H_2 b(Map parameters, K0_2 type, J0_2 priority) {
        this.lastParameters = parameters;
        this.lastType = type;
        kotlinx.coroutines.Deferred<Object> done = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(kotlin.Unit.INSTANCE);
        return new b6.H_2() {
            @Override
            public kotlinx.coroutines.Deferred<?> getJob() {
                return done;
            }
        };
    }
}
