// Stand-in for FirebaseApp under its shortened name: a = the application context, a() = checkNotDeleted, the options' sender id.
package q3;

import android.content.Context;

public class f {
    public final Context a;
    public final String senderId;
    private volatile boolean deleted;

    public f(Context context, String senderId) {
        this.a = context;
        this.senderId = senderId;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }
}
