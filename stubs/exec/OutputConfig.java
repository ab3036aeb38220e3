// Stand-in for the GL executor CameraX hands to surface requests: runs tasks on the given handler, or in place.
package exec;

import android.os.Handler;
import java.util.concurrent.Executor;

public class OutputConfig implements Executor {
    public final Handler handler;

    public OutputConfig(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (handler == null) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
