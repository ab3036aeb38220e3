// Stand-in for CameraX's use-case kinds named in feature-group errors.
package usecase;

public enum UseCaseKind {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    IMAGE_ANALYSIS
}
