// Stand-in for CameraX's request tracker under its shortened name: the list of tracked requests, locked on itself.
package tracking;

import java.util.ArrayList;

public class RequestTracker {
    public final ArrayList<Object> requests = new ArrayList<>();
}
