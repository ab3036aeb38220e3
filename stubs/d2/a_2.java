// Stand-in for Firebase datatransport's DefaultScheduler under its shortened name: what it schedules with.
package d2;

import java.util.concurrent.Executor;

public class a_2 {
    public final Executor executor;
    public final Z1.e_2 backendRegistry;
    public final Z3.g_2 workScheduler;
    public final f2.d_2 eventStore;
    public final g2.c_2 guard;

    public a_2(Executor executor, Z1.e_2 backendRegistry, Z3.g_2 workScheduler, f2.d_2 eventStore, g2.c_2 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
