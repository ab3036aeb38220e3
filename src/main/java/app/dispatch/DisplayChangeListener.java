/*
 * Reacts to display events in one of two modes chosen by kind. In mode 0 the target is a
 * ScreenOrientationListener. A display change then updates the analysis rotation and, when the
 * orientation has changed, posts a kind-1 DispatchRunnable to the main looper. Additions and
 * removals are ignored in this mode. In every other mode the target is a DisplayCache, and any
 * display event clears its cached display and metrics while holding the cache lock.
 */
package app.dispatch;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import camera.AnalysisUseCase;

import display.DisplayCache;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;

// kind 0 follows the screen orientation; any other kind clears the display cache
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (kind) {
            case 0:
                return;
            default: {
                DisplayCache cache = (DisplayCache) target;
                // Both fields are cleared under the lock so readers never see one cleared without
                // the other.
                synchronized (cache.lock) {
                    cache.cachedDisplay = null;
                    cache.cachedMetrics = null;
                }
                return;
            }
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (kind) {
            case 0: {
                ScreenOrientationListener listener = (ScreenOrientationListener) target;
                AnalysisUseCase analysisUseCase = listener.analysisUseCase;
                if (analysisUseCase != null) {
                    // The rotation is read when the change fires, keeping the analysis use case
                    // aligned with the current display.
                    analysisUseCase.setTargetRotation(listener.getDisplay().getRotation());
                }
                DeviceOrientation orientation = listener.getCurrentOrientation();
                // The event is sent only when the orientation differs from the stored one, and the
                // stored value is updated first so repeated change events do not resend it.
                if (orientation != listener.getOrientation()) {
                    listener.setOrientation(orientation);
                    // Posting to the main looper makes the sink call from DispatchRunnable kind 1
                    // run on the main thread.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, listener, orientation));
                }
                return;
            }
            default: {
                DisplayCache cache = (DisplayCache) target;
                synchronized (cache.lock) {
                    cache.cachedDisplay = null;
                    cache.cachedMetrics = null;
                }
                return;
            }
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (kind) {
            case 0:
                return;
            default: {
                DisplayCache cache = (DisplayCache) target;
                synchronized (cache.lock) {
                    cache.cachedDisplay = null;
                    cache.cachedMetrics = null;
                }
                return;
            }
        }
    }
}
