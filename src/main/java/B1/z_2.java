// The camera plugin's location step of a photo: h(location) writes the location into the saved photo's EXIF (when there is one) and resumes the capture with true.
package B1;

import android.location.Location;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Runs when the capture's location lookup answers, and always finishes by resuming the pending
 * photo capture whether or not a location could be written.
 */
public class z_2 implements app.camera.capture.LocationCallback {
    public final H.e0_2 result;
    public final H.F_2 params;
    public final b6.m_2 continuation;

    public z_2(H.e0_2 result, H.F_2 params, b6.m_2 continuation) {
        this.result = result;
        this.params = params;
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object location) {
        h((Location) location);
    }

    public void h(Location location) {
        // The EXIF tags are written only when a location arrived and the capture result has a file
        // path; otherwise the photo is left as saved and only the resume below runs.
        if (location != null && result.X != null && result.X.getPath() != null) {
            try {
                ExifInterface exif = new ExifInterface(result.X.getPath());
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toDms(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() >= 0 ? "N" : "S");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toDms(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() >= 0 ? "E" : "W");
                exif.saveAttributes();
            } catch (IOException e) {
                Log.e("F2.Y5", "Error writing location to the photo", e);
            }
        }
        // The capture is resumed only while its continuation's state, read through k0, is a b6.z0;
        // in any other state this call does nothing.
        if (b6.m_2.k0.get(continuation) instanceof b6.z0) {
            continuation.resumeWith(Boolean.TRUE);
        }
    }

    /** Degrees as EXIF's degrees/minutes/seconds rationals. */
    private static String toDms(double value) {
        // The sign is dropped here and carried by the N/S and E/W refs instead. Example: -33.8688
        // gives degrees 33, 0.8688*60 = 52.128 so minutes 52, round(0.128*60*1000) = 7680, so
        // "33/1,52/1,7680/1000".
        double v = Math.abs(value);
        int degrees = (int) v;
        v = (v - degrees) * 60;
        int minutes = (int) v;
        int seconds = (int) Math.round((v - minutes) * 60 * 1000);
        return degrees + "/1," + minutes + "/1," + seconds + "/1000";
    }
}
