// Stand-in for CameraX's VideoOutput.SourceState.
package video;

public enum VideoSourceState {
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING,
    INACTIVE
}
