// Stand-in for camera-pipe's Threads under a shortened name: dispatcher = where the graph's coroutines run.
package threading;

import kotlinx.coroutines.CoroutineDispatcher;

public class Threads {
    public final CoroutineDispatcher dispatcher;

    public Threads(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
