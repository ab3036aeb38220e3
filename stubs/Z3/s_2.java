// Stand-in for Firebase Messaging's token request steps under their shortened name: kind 1 asks the push service for a
// token with the installation id the task holds and checks the registration against it, kind 0 hands the token on.
package Z3;

import android.os.Bundle;

public class s_2 implements futures.Continuation {
    /** The token requester (camera.ServiceHolder kind 10), whose quaternary slot holds the rpc. */
    public final Object holder;
    public final java.util.concurrent.ExecutorService executor;
    public final int kind;

    public s_2(Object holder, java.util.concurrent.ExecutorService executor, int kind) {
        this.holder = holder;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(tasks.TaskResult task) {
        if (!task.isSuccessful()) {
            return N2.u_2.forException(task.getException());
        }
        if (kind == 1) {
            C.a_2 rpc;
            try {
                rpc = (C.a_2) holder.getClass().getField("quaternary").get(holder);
            } catch (ReflectiveOperationException e) {
                return N2.u_2.forException(new IllegalStateException(e));
            }
            String fid = String.valueOf(task.getResult());
            Bundle extras = new Bundle();
            extras.putString("appid", fid);
            // The registration ("projects/.../<fid>") must end with the installation id, which is then the token
            // (unnamed.ChannelHandler kind 3).
            return rpc.r(u_2.b((q3.f) rpc.a), extras, true).l(Runnable::run, new H0.b_2(rpc))
                    .l(Runnable::run, (futures.Continuation) registered -> new unnamed.ChannelHandler(fid, 3).then((tasks.AsyncResult) registered));
        }
        // The last step shuts the one-off network thread down once the token is there.
        executor.shutdown();
        return N2.u_2.forResult(task.getResult());
    }
}
