// Stand-in for Firebase Crashlytics' settings parsers under their shortened name: 13 reads version 3 settings, 12 gives the defaults.
package settingsparsers;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;

public class VersionedTransform implements settings.SettingsTransform {
    public final int variant;

    public VersionedTransform(int variant) {
        this.variant = variant;
    }

    @Override
    public Settings parse(clock.TimeProvider timeProvider, JSONObject json) throws JSONException {
        if (variant != 13) {
            // Defaults: one hour of cache, 8 custom exceptions, 4 sessions, reports on.
            return new Settings(timeProvider.getCurrentTimeMillis() + 3600 * 1000L, json.optInt("settings_version", 0),
                    3600, 8, 4, true, false, false);
        }
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject session = json.has("session") ? json.getJSONObject("session") : new JSONObject();
        JSONObject features = json.has("features") ? json.getJSONObject("features") : new JSONObject();
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at")
                : timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAt, version, cacheDuration,
                session.optInt("max_custom_exception_events", 8),
                session.optInt("max_complete_sessions_count", 4),
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false));
    }
}
