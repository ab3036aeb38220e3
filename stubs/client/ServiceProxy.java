// Stand-in for a Play Services service proxy over a binder.
package client;

import android.os.IBinder;

public class ServiceProxy extends binder.ProxyBase implements ServiceBinding {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
