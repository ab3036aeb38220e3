// Stand-in for CameraX's source of supported stream combinations (capture-session tables or the feature-combination table).
package app.camera;

public enum ConfigSource {
    CAPTURE_SESSION_TABLES,
    FEATURE_COMBINATION_TABLE
}