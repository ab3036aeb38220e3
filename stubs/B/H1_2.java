// Stand-in for camera-pipe's RequestCloseAll under its shortened name: a = its completion.
package B;

public class H1_2 implements H0_2 {
    public final jobs.ActionDispatcher a;

    public H1_2(jobs.ActionDispatcher completion) {
        this.a = completion;
    }

    @Override
    public String toString() {
        return "RequestCloseAll";
    }
}
