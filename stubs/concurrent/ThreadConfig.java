// Stand-in for Firebase's custom thread factory settings: priority and StrictMode policy.
package concurrent;

import android.os.StrictMode;

public class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
