// Stand-in for CameraX's video stabilization modes.
package stabilization;

public enum StabilizationMode {
    OFF,
    ON,
    PREVIEW
}
