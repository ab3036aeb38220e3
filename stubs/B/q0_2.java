// Stand-in for a camera-pipe holder under its shortened name: d = the AtomicReference SwitchTask 0 reads.
package B;

import java.util.concurrent.atomic.AtomicReference;

public class q0_2 {
    public final AtomicReference<Object> d = new AtomicReference<>();

    /** The camera error listener. */
    public w0_2 c = new w0_2();

    /** The feature-combination-query providers (a kotlin.Lazy of a d0.e_2). */
    public kotlin.Lazy l = kotlin.LazyKt.lazyOf(new d0.e_2());
}
