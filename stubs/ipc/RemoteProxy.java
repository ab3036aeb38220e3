// Stand-in for Play Services' BaseProxy under its shortened name: the remote binder, and a data parcel with the interface token.
package ipc;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
