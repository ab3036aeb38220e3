// Stand-in for kotlinx-coroutines-android's HandlerContext under its shortened name: a coroutine dispatcher that posts to an Android Handler (Z).
package c6;

import android.os.Handler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class c_2 extends CoroutineDispatcher {
    public final Handler Z;

    public c_2(Handler handler) {
        this.Z = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!Z.post(block)) {
            throw new java.util.concurrent.RejectedExecutionException("The handler's looper has quit: " + Z);
        }
    }

    @Override
    public String toString() {
        return "HandlerContext(" + Z + ")";
    }
}