// Stand-in for Play Services' TaskExecutors under its shortened name: a = the direct executor.
package N2;

import java.util.concurrent.Executor;

public final class n_2 {
    public static final Executor a = Runnable::run;

    private n_2() {
    }
}
