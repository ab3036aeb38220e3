// Stand-in for CameraX's SurfaceConfig.ConfigType: the kind of stream a surface takes.
package app.camera;

public enum UseCaseType {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}