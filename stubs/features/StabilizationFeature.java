// Stand-in for CameraX's video stabilization feature: its mode.
package features;

import camera.SessionSetup;
import session.CameraDetails;
import stabilization.StabilizationMode;

/**
 * Whether the feature is supported depends only on the feature type being listed; the setup and
 * the mode are ignored.
 */
public class StabilizationFeature implements selection.SelectableFeature {
    public final StabilizationMode mode;

    public StabilizationFeature(StabilizationMode mode) {
        this.mode = mode;
    }

    @Override
    public FeatureType featureType() {
        return FeatureType.VIDEO_STABILIZATION;
    }

    @Override
    public boolean isSupported(SessionSetup setup, CameraDetails details) {
        return details.supportedFeatures.contains(FeatureType.VIDEO_STABILIZATION);
    }
}
