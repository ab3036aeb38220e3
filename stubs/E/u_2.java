// Stand-in for camera-pipe's batch processor (the pruning queue's process function) under its shortened name: f takes
// what it handles out of the pending list.
package E;

import java.util.List;

public interface u_2 {
    void f(List<Object> pending);
}
