// Stand-in for the CameraX camera2 quirk PreviewOrientationIncorrectQuirk (a marker the quirk list holds).
package androidx.camera.camera2.compat.quirk;

public final class PreviewOrientationIncorrectQuirk {
}
