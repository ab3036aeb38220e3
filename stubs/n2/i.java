// Stand-in for Play Services' FusedLocationProviderClient (GoogleApi) under a shortened name: hands on to android.location.LocationManager.
package n2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Looper;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    private final LocationManager manager;
    private final Map<locations.LocationListener, android.location.LocationListener> updates = new HashMap<>();

    /** Without a context there is no location service: every call fails. */
    public i() {
        this(null);
    }

    public i(Context context) {
        manager = context == null ? null : context.getSystemService(LocationManager.class);
    }

    /**
     * doRead(method, call): the getCurrentLocation call (remote call app.platform.bridge.G_2 of kind 11 with a
     * J2.a_2 request): a task of the provider's current location (null when none came), or failed when the
     * location is off.
     */
    public N2.u_2 c(int method, Object call) {
        Object remote = ((T4.E_2.Call) call).remoteCall;
        if (manager == null) {
            return N2.u_2.forException(new IllegalStateException("Location services are not available"));
        }
        if (!(remote instanceof app.platform.bridge.G_2) || ((app.platform.bridge.G_2) remote).kind != 11) {
            return N2.u_2.forException(new UnsupportedOperationException("Not a getCurrentLocation call"));
        }
        app.platform.bridge.G_2 current = (app.platform.bridge.G_2) remote;
        String provider = provider(((J2.a_2) current.request).priority);
        if (provider == null) {
            return N2.u_2.forException(new IllegalStateException("Location services are disabled."));
        }
        N2.u_2 task = new N2.u_2();
        N2.p_2 token = (N2.p_2) current.token;
        manager.getCurrentLocation(provider, new CancellationSignal(), Runnable::run, location -> {
            if (token == null || !token.a.g()) {
                task.setResult(location);
            }
        });
        return task;
    }

    /**
     * requestLocationUpdates(LocationRequest(priority, interval), callback, looper): each location the provider
     * gives reaches the callback as a LocationResult; when the provider goes off, a callback that is also an
     * availability listener is told the location is unavailable.
     */
    public N2.u_2 requestLocationUpdates(int priority, long intervalMillis, locations.LocationListener callback, Looper looper) {
        String provider = manager == null ? null : provider(priority);
        if (provider == null) {
            return N2.u_2.forException(new IllegalStateException("Location services are disabled."));
        }
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                new app.config.TaggedAdapter(4, LocationResult.create(List.of(location))).notifyListener(callback);
            }

            @Override
            public void onProviderDisabled(String name) {
                if (callback instanceof settings.AvailabilityListener) {
                    new app.delegate.TaggedDelegate(0, new LocationAvailability(false)).deliverAvailability(callback);
                }
            }
        };
        synchronized (updates) {
            updates.put(callback, listener);
        }
        manager.requestLocationUpdates(provider, intervalMillis, 0f, listener, looper);
        return N2.u_2.forResult(null);
    }

    /** removeLocationUpdates(callback): no more locations for it. */
    public N2.u_2 removeLocationUpdates(locations.LocationListener callback) {
        android.location.LocationListener listener;
        synchronized (updates) {
            listener = updates.remove(callback);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return N2.u_2.forResult(null);
    }

    /** The provider for a priority (100 = high accuracy: GPS, else the network), null when the location is off. */
    private String provider(int priority) {
        String provider = priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        return manager.isLocationEnabled() && manager.isProviderEnabled(provider) ? provider : null;
    }
}
