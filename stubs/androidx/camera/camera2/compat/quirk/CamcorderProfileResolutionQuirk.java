// Stand-in for the CameraX camera2 quirk CamcorderProfileResolutionQuirk, holding the stream configuration (a).
package androidx.camera.camera2.compat.quirk;

public final class CamcorderProfileResolutionQuirk {
    public final u.a_2.StreamConfig a;

    public CamcorderProfileResolutionQuirk(u.a_2.StreamConfig a) {
        this.a = a;
    }
}
