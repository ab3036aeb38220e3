// Stand-in for the CameraX camera2 quirk CloseCaptureSessionOnVideoQuirk (a marker the quirk list holds).
package androidx.camera.camera2.compat.quirk;

public final class CloseCaptureSessionOnVideoQuirk {
}
