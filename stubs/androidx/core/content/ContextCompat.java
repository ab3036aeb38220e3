// Stand-in for androidx.core's ContextCompat: getMainExecutor(context) runs tasks on the context's main thread.
package androidx.core.content;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}