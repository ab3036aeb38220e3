// file_selector: the activity-result listener registered for one picker launch; it takes the result of its request code once (the activity access then drops it).
package files;

import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

public final class ActivityResultHandler implements PluginRegistry.ActivityResultListener {
    /** The file-selector delegate (app.delegate.TaggedDelegate) that registered this handler. */
    public final Object delegate;
    public final int requestCode;
    public final PickCallback callback;
    private boolean done;

    public ActivityResultHandler(Object delegate, int requestCode, PickCallback callback) {
        this.delegate = delegate;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public synchronized boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || done) {
            return false;
        }
        done = true;
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
        return true;
    }
}
