// Stand-in for camera-pipe's graph context under a shortened name: threads (a threading.Threads), job (the parent Job), availability = the flow of cameras that became available (app.config.PipeEntry).
package graph;

public class GraphContext {
    public final Object threads;
    public final Object job;
    public final kotlinx.coroutines.flow.Flow<Object> availability;

    public GraphContext(Object threads, Object job, kotlinx.coroutines.flow.Flow<Object> availability) {
        this.threads = threads;
        this.job = job;
        this.availability = availability;
    }
}
