// Stand-in for Flutter's FlutterActivity: the activity the engine runs in, handing activity and permission results on to the plugins' listeners.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import io.flutter.plugin.common.PluginRegistry;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterActivity extends Activity {
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new CopyOnWriteArrayList<>();
    private final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new CopyOnWriteArrayList<>();

    public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    /** Each listener in turn until one handles the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PluginRegistry.ActivityResultListener listener : resultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.remove(listener);
    }

    /** Each listener in turn until one handles the user's answer to a permission request. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PluginRegistry.RequestPermissionsResultListener listener : permissionListeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
    }

    /** The engine's key handling: it takes every key event while set (it answers later, as Dart replies). */
    public java.util.function.Predicate<android.view.KeyEvent> keyHandler;

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        return keyHandler != null ? keyHandler.test(event) : super.dispatchKeyEvent(event);
    }
}
