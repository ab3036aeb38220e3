// The share plugin's state of one share: whether it is done, and the Dart result still waiting for it.
package app.share;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareState {
    public final AtomicBoolean done = new AtomicBoolean(false);
    public Object pendingResult;

    public ShareState() {
    }
}