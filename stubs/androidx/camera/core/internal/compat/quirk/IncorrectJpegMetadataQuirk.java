// Stand-in for CameraX's IncorrectJpegMetadataQuirk (a marker in the quirk list).
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk {
}
