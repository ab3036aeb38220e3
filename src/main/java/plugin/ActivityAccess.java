// A plugin's access to the activity it is attached to (the ActivityPluginBinding's part it uses).
package plugin;

import android.app.Activity;

public interface ActivityAccess {
    Activity getActivity();
}
