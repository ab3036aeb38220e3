// Stand-in for CameraX's SessionConfig.OutputConfig under its shortened name.
package N;

import java.util.List;

/**
 * Unlike CameraX's OutputConfig, this stub carries no physical camera id.
 */
public class m_2 {
    public final i0_2 surface;
    public final List<?> sharedSurfaces;
    public final int mirrorMode;
    public final int surfaceGroupId;
    public final H.I_2 dynamicRange;

    public m_2(i0_2 surface, List<?> sharedSurfaces, int mirrorMode, int surfaceGroupId, H.I_2 dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
