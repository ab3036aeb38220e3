// Stand-in for androidx ContextCompat under a shortened name: b(context, permission) = checkSelfPermission.
package Z3;

import android.content.Context;
import android.os.Process;

public final class w_2 {
    private w_2() {
    }

    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
