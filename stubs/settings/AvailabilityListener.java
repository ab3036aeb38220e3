// Stand-in for Play Services' LocationCallback.onLocationAvailability.
package settings;

public interface AvailabilityListener {
    void onAvailability(com.google.android.gms.location.LocationAvailability availability);
}
