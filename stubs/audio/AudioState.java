// Stand-in for CameraX's AudioSource internal state (ordinal 2 is RELEASED).
package audio;

public enum AudioState {
    CONFIGURED,
    STARTED,
    RELEASED
}
