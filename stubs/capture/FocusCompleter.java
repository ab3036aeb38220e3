// Stand-in for CameraX's focus/metering completer: pending requests and their callbacks.
package capture;

import java.util.ArrayList;
import java.util.List;

public abstract class FocusCompleter {
    public final Holder holder = new Holder();
    public final List<Object> callbacks = new ArrayList<>();

    public static final class Holder {
        public final ArrayList<Object> requests = new ArrayList<>();
    }
}
