// Stand-in for a camera library's session with the jobs it hands results to (destinations, guarded by lock).
package app.repository;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraSession {
    public final Object lock = new Object();
    public final Set<Object> destinations = new LinkedHashSet<>();

    public CameraSession() {
    }
}