// Stand-in for a camera-pipe request that carries a completion under the name the code uses: dispatcher is posted when it is done.
package camera;

public class ActionHolder {
    public final jobs.ActionDispatcher dispatcher;

    public ActionHolder(jobs.ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
