// Stand-in for the CameraX camera2 quirk TextureViewIsClosedQuirk (a marker the quirk list holds).
package androidx.camera.camera2.compat.quirk;

public final class TextureViewIsClosedQuirk {
}
