// Stand-in for the CameraX camera2 quirk AeFpsRangeLegacyQuirk, built from the camera metadata.
package androidx.camera.camera2.compat.quirk;

public final class AeFpsRangeLegacyQuirk {
    public final A.v_2 metadata;

    public AeFpsRangeLegacyQuirk(A.v_2 metadata) {
        this.metadata = metadata;
    }
}
