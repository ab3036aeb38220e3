// Stand-in for CameraX EncoderImpl's InternalState (nine states).
package codec;

public enum CodecState {
    CONFIGURED,
    STARTED,
    PAUSED,
    STOPPING,
    PENDING_START,
    PENDING_START_PAUSED,
    PENDING_RELEASE,
    ERROR,
    RELEASED
}
