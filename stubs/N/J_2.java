// Stand-in for CameraX CameraInternal.State under its shortened name.
package N;

public enum J_2 {
    PENDING_OPEN, OPENING, OPEN, CONFIGURED, CLOSING, CLOSED, RELEASING, RELEASED
}
