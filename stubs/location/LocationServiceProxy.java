// Stand-in for Play Services' location service proxy (IGoogleLocationManagerService).
package location;

import android.os.IBinder;

public class LocationServiceProxy extends binder.ProxyBase {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
