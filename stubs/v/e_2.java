// Stand-in for a camera-pipe holder under its shortened name: a = an AtomicReference of its value.
package v;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
}
