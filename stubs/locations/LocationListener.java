// Stand-in for Play Services' LocationCallback under its shortened name: onResult = onLocationResult.
package locations;

public interface LocationListener {
    void onResult(com.google.android.gms.location.LocationResult result);
}
