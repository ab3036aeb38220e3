// Stand-in for the CameraX camera2 quirk YuvImageOnePixelShiftQuirk (a marker the quirk list holds).
package androidx.camera.camera2.compat.quirk;

public final class YuvImageOnePixelShiftQuirk {
}
