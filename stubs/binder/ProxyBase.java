// Stand-in for Play Services' binder proxy base: obtainParcel() starts a call with the interface token, sendTransaction(parcel, code) sends it.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase extends ipc.RemoteProxy {
    public ProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainParcel() {
        return obtainData();
    }

    public void sendTransaction(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
