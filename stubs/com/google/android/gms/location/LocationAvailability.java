// Stand-in for Play Services' LocationAvailability: whether a location is available.
package com.google.android.gms.location;

public class LocationAvailability {
    public final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
