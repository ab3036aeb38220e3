/*
 * When run, changes a CallbackPair's registration on its live data. Mode 0 passes any pending
 * observer to the live data's j. Other modes first create that observer if it is missing, then
 * pass it to f.
 */
package app.camera;

import app.camera.capture.CallbackPair;
import app.observer.Observer;

/**
 * Detaches (mode 0) or attaches (any other mode) the pending observer of a
 * {@link CallbackPair} on its live data.
 */
public final class DeferredLiveDataUpdate implements Runnable {
    public final int mode;
    public final CallbackPair owner;

    public DeferredLiveDataUpdate(CallbackPair owner,
            int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CallbackPair pair = owner;
                private_replacement_helper_subscriber(pair);
                break;
            }
            default: {
                CallbackPair pair = owner;
                private_replacement_helper_publisher(pair);
                break;
            }
        }
    }

    private static void private_replacement_helper_subscriber(CallbackPair pair) {
        Observer lifeCycleObserver = (Observer) pair.pending;
        // If no observer is pending, nothing happens, so mode 0 before any mode-1 run is a no-op.
        if (lifeCycleObserver != null) {
            androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) pair.liveData;
            liveData.j(lifeCycleObserver);
        }
    }

    private static void private_replacement_helper_publisher(CallbackPair pair) {
        Observer observer = (Observer) pair.pending;
        if (observer == null) {
            // The observer is created once and stored in pair.pending, so later runs reuse the
            // same instance.
            pair.pending = new Observer(2, pair);
        }
        androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) pair.liveData;
        observer = (Observer) pair.pending;
        liveData.f(observer);
    }
}
