// Stand-in for CameraX SessionConfig.SessionError under its shortened name.
package N;

public enum P0_2 {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
