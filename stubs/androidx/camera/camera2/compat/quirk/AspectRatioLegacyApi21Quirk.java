// Stand-in for the CameraX camera2 quirk AspectRatioLegacyApi21Quirk (a marker the quirk list holds).
package androidx.camera.camera2.compat.quirk;

public final class AspectRatioLegacyApi21Quirk {
}
