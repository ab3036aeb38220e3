// Stand-in for Firebase Crashlytics' SettingsJsonTransform under its shortened name.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    Settings parse(clock.TimeProvider timeProvider, JSONObject json) throws JSONException;
}
