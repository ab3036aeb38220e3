// Stand-in for a Play Services binder proxy (a cancel token's remote side) under its shortened name.
package remote;

import android.os.IBinder;

public class BinderStub extends ipc.RemoteProxy implements BinderHolder {
    public BinderStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
