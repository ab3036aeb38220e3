// Stand-in for a CameraX camera (LifecycleCamera / CameraInternal) under its shortened name: release() = a future of the release, p() = its lifecycle owner.
package N;

import app.camera.DoneFutures;

public interface K_2 {
    DoneFutures.Future<Object> release();

    I_2 p();
}
