// The attached activity and the activity-result listeners registered on it; the engine hands activity results to onActivityResult.
package host;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

public class ActivityAccessImpl implements plugin.ActivityAccess {
    public final Activity activity;
    private final List<PluginRegistry.ActivityResultListener> listeners = new ArrayList<>();

    public ActivityAccessImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public synchronized void addResultListener(PluginRegistry.ActivityResultListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeResultListener(PluginRegistry.ActivityResultListener listener) {
        listeners.remove(listener);
    }

    /** Hands an activity result to the registered listeners until one handles it; a picker's one-shot handler is then dropped. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        List<PluginRegistry.ActivityResultListener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (PluginRegistry.ActivityResultListener listener : snapshot) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                if (listener instanceof files.ActivityResultHandler) {
                    removeResultListener(listener);
                }
                return true;
            }
        }
        return false;
    }
}
