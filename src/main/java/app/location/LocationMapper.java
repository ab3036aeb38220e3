// The location plugin's mapping of an Android Location to the map Dart receives.
package app.location;

import android.location.Location;
import android.os.Build;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the position map Dart reads: latitude, longitude, timestamp and is_mocked are always
 * present, while each other key appears only when the Location reports that value.
 */
public class LocationMapper {
    public LocationMapper() {
    }

    public Map<String, Object> map(Location location) {
        Map<String, Object> position = new HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("timestamp", location.getTime());
        // API 31 and later use isMock; older releases only have isFromMockProvider.
        position.put("is_mocked", Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider());
        if (location.hasAltitude()) {
            position.put("altitude", location.getAltitude());
        }
        // Vertical, bearing and speed accuracy exist only from API 26, so on older devices those
        // keys are always absent.
        if (Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()) {
            // Float readings are widened to double, so every optional numeric value reaches Dart
            // as the same type.
            position.put("altitude_accuracy", (double) location.getVerticalAccuracyMeters());
        }
        if (location.hasAccuracy()) {
            position.put("accuracy", (double) location.getAccuracy());
        }
        if (location.hasBearing()) {
            position.put("heading", (double) location.getBearing());
        }
        if (Build.VERSION.SDK_INT >= 26 && location.hasBearingAccuracy()) {
            position.put("heading_accuracy", (double) location.getBearingAccuracyDegrees());
        }
        if (location.hasSpeed()) {
            position.put("speed", (double) location.getSpeed());
        }
        if (Build.VERSION.SDK_INT >= 26 && location.hasSpeedAccuracy()) {
            position.put("speed_accuracy", (double) location.getSpeedAccuracyMetersPerSecond());
        }
        return position;
    }
}
