// The camera plugin's surface-result listener: kind 1 releases the preview surface once CameraX is done with it.
package app.camera.capture;

import android.view.Surface;

import java.util.function.Consumer;

public class SurfaceRunnable implements Consumer<Object>, Runnable {
    public final int kind;
    public final Object target;

    public SurfaceRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        run();
    }

    @Override
    public void run() {
        if (kind == 1 && target instanceof Surface) {
            ((Surface) target).release();
        }
    }
}
