// Stand-in for a camera library's queue of receivers waiting on a session (pending, guarded by lock).
package app.repository;

import java.util.ArrayList;
import java.util.List;

public class SessionQueue {
    public final Object lock = new Object();
    public final List<Object> pending = new ArrayList<>();

    public SessionQueue() {
    }
}