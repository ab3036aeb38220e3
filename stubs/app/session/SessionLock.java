// Stand-in for camera-pipe's session lock: what a camera graph's session state serialises on.
package app.session;

public final class SessionLock {
    public SessionLock() {
    }
}