// Stand-in for a camera-pipe holder under a shortened name: h = an AtomicReference of an x.a1_2.
package app.repository;

import java.util.concurrent.atomic.AtomicReference;

public class O {
    public final AtomicReference<Object> h = new AtomicReference<>();
}
