// Stand-in for kotlinx.coroutines JobKt under a shortened name: F(job) = cancel.
package b6;

import kotlinx.coroutines.Job;

public final class i0_2 {
    private i0_2() {
    }

    public static void F(Job job) {
        job.cancel(null);
    }
}
