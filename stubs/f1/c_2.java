// Stand-in for Firebase's direct executor under its shortened name: runs each task at once on the calling thread.
package f1;

import java.util.concurrent.Executor;

public class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
