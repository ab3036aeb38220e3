// Stand-in for the Flutter engine's hook for plugins that need the activity the engine runs in.
package plugins;

import android.app.Activity;

public interface ActivityAware {
    void onAttachedToActivity(Activity activity);

    void onDetachedFromActivity();
}
